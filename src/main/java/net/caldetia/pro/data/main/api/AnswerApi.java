/*
 * Retrofit declarations for answer features: listing, replying, deleting, ignoring invitations,
 * blush lists, detail and voting, reports, unread counts, update checks and uploads. Query and
 * form maps are sent as given. Methods returning Observable<BaseResp> pass through the response
 * converter's errno check. Methods returning Call<ResponseBody> are handled by Retrofit's built-in
 * converter, so their raw body reaches the caller unchecked.
 */
package net.caldetia.pro.data.main.api;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.protocol.AnswerGroupInfo;
import net.caldetia.pro.data.main.protocol.AnswerUploadFile;
import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.BlushDetailInfo;
import net.caldetia.pro.data.main.protocol.BlushVoteInfo;
import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface AnswerApi {
    /**
     * 我的回答列表
     */
    @GET
    Observable<BaseResp<List<MyAnswerInfo>>> getAnswerList(@Url String url, @QueryMap Map<String, Object> maps);


    /**
     * 回复朵朵
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>> postWord(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 屏蔽提问
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>> getIgnoreInvite(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 回答列表
     */
    @GET
    Observable<BaseResp<AnswerGroupInfo>> getGetInviteList(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * 脸蛋列表
     */
    @GET
    Observable<BaseResp<BlushBean>> getBlushList(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * 红脸列表详情
     */
    @GET
    Observable<BaseResp<BlushDetailInfo>> getBlushDetail(@Url String url, @QueryMap Map<String, Object> maps);
    /**
     * 红脸列表
     */
    @GET
    Observable<BaseResp<List<BlushAnswerInfo>>> getBlushAnswer(@Url String url, @QueryMap Map<String, Object> maps);


    /**
     * 举报
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>> checkReport(@Url String url, @FieldMap Map<String, Object> maps);



    /**
     * 删除朵朵
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>> deleteAnswer(@Url String url, @FieldMap Map<String, Object> maps);


    /**
     * 上传语音回答
     */
    @Multipart
    @POST
    Call<ResponseBody> upload(@Url String url,
                              @Part("id") RequestBody id,
                              @Part("voice_time") RequestBody voiceTime,
                              @Part MultipartBody.Part  file);

    /**
     * 上传红脸语音回答
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadBlush(@Url String url,
                                   @Part MultipartBody.Part file,
                                   @Part("id") RequestBody id,
                                   @Part("voice_time") RequestBody voiceTime,
                                   @Part("support") RequestBody support,
                                   @Part("answer_type") RequestBody answerType);
    /**
     * 回答未读数和提问未读数
     */
    @GET
    Observable<BaseResp<UnReadMsgInfo>> getUnredMsg(@Url String url);

    /**
     * Sends picCode as a named form part and the image as a file part whose name and filename come
     * from the MultipartBody.Part the caller builds.
     */
    @Multipart
    @POST
    Call<ResponseBody> postImgLoadFile(@Url String url,
                                                @Part("picCode") RequestBody picCode,
                                                @Part MultipartBody.Part imgPath);

    /**
     *更新
     */
    @GET
    Observable<BaseResp<UpdateInfo>> getUpdate(@Url String url, @QueryMap Map<String, Object> maps);
    /**
     *上传一个或多个文件
     */
    @POST
    Observable<BaseResp<AnswerUploadFile>> postUploadFilesMultipartBodys(@Url String url, @Body MultipartBody multipartBody);

    /**
     * 投票
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<BlushVoteInfo>> voteAnswer(@Url String url, @FieldMap Map<String, Object> maps);


}
