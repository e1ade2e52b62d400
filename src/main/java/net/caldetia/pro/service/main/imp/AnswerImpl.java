/*
 * Serves answer-related requests by handing each url and parameter map to an injected
 * AnswerRespository. Methods that return an Observable pass the repository's Observable through
 * the shared ObserverExt's convert before returning it. Methods that return a Retrofit Call skip
 * convert and give back the repository's Call untouched, leaving the caller to execute or enqueue
 * it. The repository field is set by a members injector only after construction, so a call made
 * before that injection meets a null field. No method checks or alters its arguments.
 */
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

public class AnswerImpl implements AnswerServer{

    /**
     * Left package-private and non-final so that AnswerImpl_MembersInjector, in the same package,
     * can assign it after the no-argument constructor has run.
     */
    @Inject
    AnswerRespository answerRespository;

    /**
     * Taken from ObserverExt.getInstance() each time an AnswerImpl is built; every
     * Observable-returning method below routes its result through it.
     */
    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public AnswerImpl() {
    }

    /**
     * The map is passed on as given, so a null or empty map reaches the repository unchanged; the
     * caller receives only the converted Observable.
     */
    @Override
    public Observable<AnswerGroupInfo> getGetInviteList(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.getGetInviteList(url, map));
    }

    @Override
    public Observable<Object> getIgnoreInvite(String url, Map<String, Object> map) {

        return instance.convert(answerRespository.getIgnoreInvite(url, map));
    }

    /**
     * The files, fileNames and keys arrays are handed on unchanged as parallel arrays. This method
     * does not compare their lengths.
     */
    @Override
    public Observable<AnswerUploadFile> postUploadFilesMultipartBodys(String url, Map<String, String> map, File[] files, String[] fileNames, String[] keys) {
        return instance.convert(answerRespository.postUploadFilesMultipartBodys(url, map, files, fileNames, keys));
    }

    @Override
    public Observable<UpdateInfo> getUpdate(String url, Map<String, Object> params) {
        return instance.convert(answerRespository.getUpdate(url, params));
    }

    @Override
    public Observable<Object> postWord(String url, Map<String, Object> map) {

        return instance.convert(answerRespository.postWord(url, map));
    }

    /**
     * Returns the repository's Call as is, without convert, so no request runs until the caller
     * executes or enqueues it.
     */
    @Override
    public Call<ResponseBody> uploadFile(String url, RequestBody picCode, MultipartBody.Part file) {
        return answerRespository.uploadFile(url, picCode, file);
    }

    @Override
    public Observable<List<MyAnswerInfo>> getAnswerList(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.getAnswerList(url, map));
    }

    @Override
    public Observable<Object> deleteAnswer(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.deleteAnswer(url, map));
    }

    @Override
    public Observable<UnReadMsgInfo> getUnredMsg(String url) {
        // Unlike the other calls here, this one takes no map.
        return instance.convert(answerRespository.getUnredMsg(url));
    }

    @Override
    public Observable<BlushBean> getBlushList(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.getBlushList(url, map));
    }

    @Override
    public Observable<BlushDetailInfo> getBlushDetail(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.getBlushDetail(url, map));
    }

    @Override
    public Observable<List<BlushAnswerInfo>> getBlushAnswer(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.getBlushAnswer(url, map));
    }

    @Override
    public Observable<BlushVoteInfo> voteAnswer(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.voteAnswer(url, map));
    }

    @Override
    public Call<ResponseBody> uploadBlush(String url, RequestBody id, MultipartBody.Part file
            , RequestBody voiceTime, RequestBody support, RequestBody answerType) {
        // The repository receives the file part before the id, which differs from this method's
        // own parameter order. Keep both signatures in step when changing either.
        return answerRespository.uploadBlush(url, file, id, voiceTime, support, answerType);
    }

    /**
     * Calls the repository's deleteAnswer, the same call that deleteAnswer above makes, so both
     * interface methods reach the repository the same way.
     */
    @Override
    public Observable<Object> delAnswer(String url, Map<String, Object> map) {
        return instance.convert(answerRespository.deleteAnswer(url, map));
    }

    @Override
    public Observable<Object> checkReport(String url, Map<String, Object> map) {

        return instance.convert(answerRespository.checkReport(url, map));

    }

    /**
     * Passes its arguments in the order it receives them, unlike uploadBlush, and like the other
     * Call-returning methods it bypasses convert.
     */
    @Override
    public Call<ResponseBody> upload(String url, RequestBody id, MultipartBody.Part file, RequestBody voiceTime) {
        return answerRespository.upload(url, id, file, voiceTime);
    }

}
