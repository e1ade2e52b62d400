/*
 * Network calls for answers, blush posts, invites, update checks and uploads. Most reads return
 * typed Observables, and most actions return Observable<Object>. The single-file uploads return
 * Retrofit Calls of raw ResponseBody, which the caller must run and parse itself.
 * postUploadFilesMultipartBodys instead wraps a multi-file upload in an Observable.
 */
package net.caldetia.pro.service.main;

import java.io.File;
import java.util.List;
import java.util.Map;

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

import rx.Observable;

/**
 * Every call takes the url first. Request parameters travel in an untyped map whose keys are not
 * fixed by this interface.
 */
public interface AnswerServer {

    /**
     * getUnredMsg takes no parameter map, so only the url selects what is fetched.
     */
    Observable<UnReadMsgInfo> getUnredMsg(String url);

    Observable<UpdateInfo> getUpdate(String url, Map<String,Object> map);

    Observable<List<MyAnswerInfo>> getAnswerList(String url, Map<String, Object> map);

    /**
     * upload sends the id and voice time as RequestBody parts beside the file part, and the caller
     * must consume or close the returned ResponseBody.
     */
    Call<ResponseBody> upload(String url, RequestBody id, MultipartBody.Part file, RequestBody voiceTime);

    /**
     * uploadFile pairs a single file part with a picCode text part.
     */
    Call<ResponseBody> uploadFile(String url, RequestBody picCode, MultipartBody.Part file);

    Observable<BlushVoteInfo> voteAnswer(String url, Map<String, Object> map);

    Observable<BlushBean> getBlushList(String url, Map<String,Object> map);

    /**
     * delAnswer and deleteAnswer share a signature, so the url passed alone decides which endpoint
     * runs.
     */
    Observable<Object> delAnswer(String url, Map<String, Object> map);

    Observable<BlushDetailInfo> getBlushDetail(String url, Map<String, Object> map);

    /**
     * uploadBlush adds support and answerType parts to the parts that upload sends.
     */
    Call<ResponseBody> uploadBlush(String url, RequestBody id, MultipartBody.Part file, RequestBody voiceTime, RequestBody support, RequestBody answerType);

    Observable<Object> deleteAnswer(String url, Map<String, Object> map);

    /**
     *   查询当前邀请列表
     */
    Observable<AnswerGroupInfo> getGetInviteList(String url, Map<String, Object> map);

    Observable<List<BlushAnswerInfo>> getBlushAnswer(String url, Map<String, Object> map);

    /**
     * Multi-file upload that returns an Observable. Extra form fields go in uploadDatas as String
     * values, and fileNames and keys come as arrays beside files.
     */
    Observable<AnswerUploadFile> postUploadFilesMultipartBodys(String url,
                                                               Map<String, String> uploadDatas,
                                                               File[] files,
                                                               String[] fileNames,
                                                               String[] keys);

    Observable<Object> postWord(String url, Map<String, Object> map);

    Observable<Object> getIgnoreInvite(String url, Map<String, Object> map);

    Observable<Object> checkReport(String url, Map<String, Object> map);
}
