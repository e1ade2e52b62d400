/*
 * Describes an available update; update_type is a String, so a forced update is detected by
 * comparing with "1", and each '&' in message becomes a line break, e.g. "a&b" shows as two lines.
 */
package net.caldetia.pro.data.main.protocol;

/**
 * 版本更新信息
 */
public class UpdateInfo {

    private String update_type;//1 强制更新
    private String message;//'&' 处换行
    private String version;
    private String down_url;

    public String getUpdate_type() {
        return update_type;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public String getDown_url() {
        return down_url;
    }
}
