package net.caldetia.pro.service.main.imp;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.AnswerGroupInfo;
import net.caldetia.pro.data.main.protocol.AnswerUploadFile;
import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.BlushDetailInfo;
import net.caldetia.pro.data.main.protocol.BlushVoteInfo;
import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.data.main.respository.AnswerRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.AnswerServer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import rx.Observable;

/**
 * Every Observable method forwards to AnswerRespository and passes the result through convert,
 * which turns Observable<BaseResp<T>> into Observable<T>. The upload methods skip convert and
 * return the Retrofit Call as is.
 */
public class AnswerImpl implements AnswerServer{

    /**
     * Package-private so AnswerImpl_MembersInjector in this package can assign it. It is set only
     * after the constructor returns, so the constructor must not use it.
     */
    @Inject
    AnswerRespository answerRespository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public AnswerImpl() {
    }

    @Override
    public Observable<AnswerGroupInfo> getGetInviteList(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.getGetInviteList(token, map));
    }

    @Override
    public Observable<Object> getIgnoreInvite(String token, Map<String, Object> map) {

        return instance.convert(answerRespository.getIgnoreInvite(token, map));
    }

    /**
     * The files, size and timelong arrays are handed on unchanged as parallel arrays. This method
     * does not compare their lengths.
     */
    @Override
    public Observable<AnswerUploadFile> postUploadFilesMultipartBodys(String token, Map<String, String> map, File[] files, String[] size, String[] timelong) {
        return instance.convert(answerRespository.postUploadFilesMultipartBodys(token, map, files, size, timelong));
    }

    @Override
    public Observable<UpdateInfo> getUpdate(String token, Map<String, Object> params) {
        return instance.convert(answerRespository.getUpdate(token, params));
    }

    @Override
    public Observable<Object> postWord(String token, Map<String, Object> map) {

        return instance.convert(answerRespository.postWord(token, map));
    }

    /**
     * Returns the raw Retrofit Call. Nothing is sent until the caller executes or enqueues it, and
     * the body is not unwrapped from BaseResp.
     */
    @Override
    public Call<ResponseBody> uploadFile(String token, RequestBody title, MultipartBody.Part file) {
        return answerRespository.uploadFile(token, title, file);
    }

    @Override
    public Observable<List<MyAnswerInfo>> getAnswerList(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.getAnswerList(token, map));
    }

    @Override
    public Observable<Object> deleteAnswer(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.deleteAnswer(token, map));
    }

    @Override
    public Observable<UnReadMsgInfo> getUnredMsg(String userId) {
        // Unlike the other calls, this one takes a user id and no token.
        return instance.convert(answerRespository.getUnredMsg(userId));
    }

    @Override
    public Observable<BlushBean> getBlushList(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.getBlushList(token, map));
    }

    @Override
    public Observable<BlushDetailInfo> getBlushDetail(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.getBlushDetail(token, map));
    }

    @Override
    public Observable<List<BlushAnswerInfo>> getBlushAnswer(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.getBlushAnswer(token, map));
    }

    @Override
    public Observable<BlushVoteInfo> voteAnswer(String token, Map<String, Object> map) {
        return instance.convert(answerRespository.voteAnswer(token, map));
    }

    @Override
    public Call<ResponseBody> uploadBlush(String token, RequestBody title, MultipartBody.Part file
            , RequestBody voiceSize, RequestBody voiceTime, RequestBody requestId) {
        // The repository receives the file part before the title, which differs from this method's
        // own parameter order. Keep both signatures in step when changing either.
        return answerRespository.uploadBlush(token, file, title, voiceSize, voiceTime, requestId);
    }

    @Override
    public Observable<Object> delAnswer(String token, Map<String, Object> map) {
        // Uses the same repository call as deleteAnswer, so both methods send the same request.
        return instance.convert(answerRespository.deleteAnswer(token, map));
    }

    @Override
    public Observable<Object> checkReport(String token, Map<String, Object> map) {

        return instance.convert(answerRespository.checkReport(token, map));

    }

    /**
     * Like uploadFile, this returns an unexecuted Call with no BaseResp unwrapping.
     */
    @Override
    public Call<ResponseBody> upload(String token, RequestBody title, MultipartBody.Part file, RequestBody challengeId) {
        return answerRespository.upload(token, title, file, challengeId);
    }

}
