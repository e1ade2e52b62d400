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
 * Every call takes the token first. Request parameters travel in an untyped map whose keys are not
 * fixed by this interface.
 */
public interface AnswerServer {

    Observable<UnReadMsgInfo> getUnredMsg(String token);

    Observable<UpdateInfo> getUpdate(String token, Map<String,Object> map);

    Observable<List<MyAnswerInfo>> getAnswerList(String token, Map<String, Object> map);

    /**
     * Returns a Retrofit Call, not an Observable. Callers must execute or enqueue it and read the
     * raw ResponseBody themselves.
     */
    Call<ResponseBody> upload(String token, RequestBody filename, MultipartBody.Part file, RequestBody type);

    Call<ResponseBody> uploadFile(String token, RequestBody filename, MultipartBody.Part file);

    Observable<BlushVoteInfo> voteAnswer(String token, Map<String, Object> map);

    Observable<BlushBean> getBlushList(String token, Map<String,Object> map);

    /**
     * delAnswer and deleteAnswer have identical signatures, and the interface alone does not show
     * how they differ.
     */
    Observable<Object> delAnswer(String token, Map<String, Object> map);

    Observable<BlushDetailInfo> getBlushDetail(String token, Map<String, Object> map);

    /**
     * Another Call-based upload, with every text field wrapped as a RequestBody next to the file
     * part.
     */
    Call<ResponseBody> uploadBlush(String token, RequestBody MissionId, MultipartBody.Part file, RequestBody content, RequestBody title, RequestBody type);

    Observable<Object> deleteAnswer(String token, Map<String, Object> map);

    /**
     *   查询当前邀请列表
     */
    Observable<AnswerGroupInfo> getGetInviteList(String token, Map<String, Object> map);

    Observable<List<BlushAnswerInfo>> getBlushAnswer(String token, Map<String, Object> map);

    /**
     * Multi-file upload that returns an Observable. Extra form fields go in uploadDatas as String
     * values, and names and types come as arrays beside files.
     */
    Observable<AnswerUploadFile> postUploadFilesMultipartBodys(String token,
                                                               Map<String, String> uploadDatas,
                                                               File[] files,
                                                               String[] names,
                                                               String[] types);

    Observable<Object> postWord(String token, Map<String, Object> map);

    Observable<Object> getIgnoreInvite(String token, Map<String, Object> berry);

    Observable<Object> checkReport(String token, Map<String, Object> map);
}
