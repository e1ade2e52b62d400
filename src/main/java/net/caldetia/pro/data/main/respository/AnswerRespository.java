/*
 * Forwards answer-related requests to AnswerApi and builds multipart upload bodies. Every instance
 * method gets the RetrofitFactory singleton, creates a fresh AnswerApi proxy and passes its
 * arguments through. Each returns either a Retrofit Call that the caller must execute or enqueue,
 * or an Observable of BaseResp. postUploadFilesMultipartBodys is the one method that reshapes its
 * input: before sending, it turns a field map and file arrays into a MultipartBody with
 * buildMultipartBody. The class has no fields, so instances share nothing and need no call order.
 */
package net.caldetia.pro.data.main.respository;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.api.AnswerApi;
import net.caldetia.pro.data.main.protocol.AnswerGroupInfo;
import net.caldetia.pro.data.main.protocol.AnswerUploadFile;
import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.BlushDetailInfo;
import net.caldetia.pro.data.main.protocol.BlushVoteInfo;
import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;

/**
 * 答案仓库类
 *
 */

public class AnswerRespository {

    /**
     * Needs no dependencies; AnswerRespository_Factory calls it to give Dagger a new instance on
     * each get().
     */
    @Inject
    public AnswerRespository() {

    }

    //上传答案图片
    public Call<ResponseBody> uploadFile(String url, RequestBody picCode, MultipartBody.Part file) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).postImgLoadFile(url, picCode, file);
    }

    //上传答案文字
    public Observable<BaseResp<Object>> postWord(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).postWord(url, map);
    }

    //上传答案音频
    public Observable<BaseResp<AnswerUploadFile>> postUploadFilesMultipartBodys(String url, Map<String, String> params, File[] files, String[] fileNames, String[] keys) {
        // maps is the same object as params, not a copy; a null params adds no field parts, and a
        // null files or keys adds no file parts.
        Map<String, String> maps = params;
        // This overload takes fileNames, which must hold a name at each index of files; the body
        // is built here, before any request exists.
        MultipartBody multipartBody = buildMultipartBody(maps, files, fileNames, keys);
        return RetrofitFactory.getInstance().create(AnswerApi.class).postUploadFilesMultipartBodys(url, multipartBody);
    }

    //上传多张图片
    public Call<ResponseBody> upload(String url, RequestBody id, MultipartBody.Part file, RequestBody voiceTime) {
        // Passes voiceTime before file, which differs from this method's own parameter order.
        return RetrofitFactory.getInstance().create(AnswerApi.class).upload(url, id, voiceTime, file);
    }

    //检测更新
    public Observable<BaseResp<UpdateInfo>> getUpdate(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getUpdate(url, map);
    }

    //获取我的回答列表
    public Observable<BaseResp<List<MyAnswerInfo>>> getAnswerList(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getAnswerList(url, map);
    }

    //删除回答
    public Observable<BaseResp<Object>> deleteAnswer(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).deleteAnswer(url, map);
    }

    //是否有未读消息
    public Observable<BaseResp<UnReadMsgInfo>> getUnredMsg(String url) {
        // Unlike the other methods here, it sends only the url, with no parameter map or body.
        return RetrofitFactory.getInstance().create(AnswerApi.class).getUnredMsg(url);
    }

    //获取匿名接口
    public Observable<BaseResp<BlushBean>> getBlushList(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getBlushList(url, map);
    }

    //获取匿名详情
    public Observable<BaseResp<BlushDetailInfo>> getBlushDetail(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getBlushDetail(url, map);
    }

    //获取匿名回答
    public Observable<BaseResp<List<BlushAnswerInfo>>> getBlushAnswer(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getBlushAnswer(url, map);
    }

    //投票
    public Observable<BaseResp<BlushVoteInfo>> voteAnswer(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).voteAnswer(url, map);
    }

    //组装表单字段和文件，文件名由调用方指定
    public static MultipartBody buildMultipartBody(Map<String, String> map, File[] files, String[] fileNames, String[] keys) {
        // FORM makes the body multipart/form-data; parts keep the order they are added in, fields
        // first and then files.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (map != null) {
            // Map iteration order decides field order, so a HashMap gives no fixed order.
            for (Map.Entry entry : map.entrySet()) {
                Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\"");
                // The part has no content type and carries the value as text; for example, entry
                // id=7 gives the header form-data; name="id" and the body 7.
                RequestBody body = RequestBody.create(null, (String) entry.getValue());
                requestBody.addPart(headers, body);
            }
        }

        // Files are added only when both files and keys are non-null; fileNames is indexed by the
        // same i, so it must be non-null, and both arrays must be at least files.length long or an
        // exception is thrown.
        if (files != null && keys != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = fileNames[i];
                // Every file gets the media type multipart/form-data whatever its real format.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // For keys[0]=voice and fileNames[0]=a.mp3, the header reads form-data;
                // name="voice"; filename="a.mp3".
                Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + keys[i] + "\"; filename=\"" + fileName + "\"");
                //让header和body组合在一起
                requestBody.addPart(headers, body);
            }
        }
        // Sent as multipart/form-data. If no field or file was added, build() throws
        // IllegalStateException, because a body needs at least one part.
        return requestBody.build();
    }

    //组装表单字段和文件，文件名取自文件本身
    public static MultipartBody buildMultipartBody(Map<String, String> map, File[] files, String[] keys) {
        // Same steps as the overload above, except that the file name comes from File.getName(),
        // so dir/a.amr is sent as filename="a.amr" and no fileNames array is needed.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\"");
                RequestBody body = RequestBody.create(null, (String) entry.getValue());
                requestBody.addPart(headers, body);
            }
        }

        // keys must have at least files.length entries, and a null element in files fails at
        // getName().
        if (files != null && keys != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = file.getName();
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                Headers headers = Headers.of("Content-Disposition", "form-data; name=\"" + keys[i] + "\"; filename=\"" + fileName + "\"");
                requestBody.addPart(headers, body);
            }
        }
        return requestBody.build();
    }

    //获取邀请列表
    public Observable<BaseResp<AnswerGroupInfo>> getGetInviteList(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getGetInviteList(url, map);
    }

    //忽略回答
    public Observable<BaseResp<Object>> getIgnoreInvite(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).getIgnoreInvite(url, map);
    }

    //匿名回答上传图片接口
    public Call<ResponseBody> uploadBlush(String url, MultipartBody.Part file, RequestBody id, RequestBody voiceTime, RequestBody support, RequestBody answerType) {
        // File goes first here, ahead of id, voiceTime, support and answerType.
        return RetrofitFactory.getInstance().create(AnswerApi.class).uploadBlush(url, file, id, voiceTime, support, answerType);
    }

    //多个答案选择举报
    public Observable<BaseResp<Object>> checkReport(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(AnswerApi.class).checkReport(url, map);
    }
}
