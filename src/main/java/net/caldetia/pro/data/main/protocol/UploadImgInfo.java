/*
 * Returns the uploaded image's url together with the picCode that was sent, so callers can match
 * each result to its image.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 图片上传结果
 */
public class UploadImgInfo {

    private String picCode;//上传时提交的 picCode 原样返回
    private String url;

    public String getPicCode() {
        return picCode;
    }

    public String getUrl() {
        return url;
    }
}
