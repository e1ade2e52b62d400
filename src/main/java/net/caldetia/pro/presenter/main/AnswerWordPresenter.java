/*
 * Sends an answer's text and uploads its pictures, reporting each result to the AnswerWordView.
 * Both methods check the network, show loading, then pass an Observable from the injected
 * answerServer, a BaseSubscriber and lifecycleProvider to ObserverExt.exec. The upload parses the
 * raw body with Gson itself before convert unwraps it, and answerServer must be injected before
 * either method runs.
 */
package net.caldetia.pro.presenter.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.protocol.UploadImgInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.AnswerWordView;
import net.caldetia.pro.rx.BaseException;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.AnswerServer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;

/**
 * 图文回答（回答问题、发表观点）：提交正文，上传插入的图片
 */
public class AnswerWordPresenter extends BasePresenter<AnswerWordView> {

    public ObserverExt instance = ObserverExt.getInstance();

    /**
     * Non-private so the MembersInjector can assign it after construction; it is null until then.
     */
    @Inject
    public AnswerServer answerServer;

    @Inject
    public AnswerWordPresenter() {
    }

    /**
     * 提交文字回答
     */
    public void postWord(String url, Map<String, Object> params) {
        // With no network the method returns before loading is shown or a request is built.
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.postWord(url, params), new BaseSubscriber<Object>(mView) {

            @Override
            public void onNext(Object data) {
                super.onNext(data);
                mView.postWordSuccess(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 上传图片：picCode 文本段（原样返回）和名为 "file" 的文件段，只传 files[0]
     */
    public void getFileUpload(String url, File[] files, String picCode) {
        if (!checkNetWork()) return;
        mView.showLoading();
        RequestBody code = RequestBody.create(MediaType.parse("text/plain"), picCode);
        // files must hold at least one element; only files[0] is sent and any later ones are
        // ignored.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files[0]);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", files[0].getName(), requestFile);
        /*******返回类型为字符串形式，这里自己解析**********/
        Observable<BaseResp<UploadImgInfo>> result = Observable.fromCallable(() -> {
            // fromCallable is lazy, so this blocking execute() runs only when exec subscribes.
            Response<ResponseBody> response = answerServer.uploadFile(url, code, file).execute();
            if (!response.isSuccessful()) {
                // A non-2xx status ends the Observable with this HttpException instead of parsing
                // the body.
                throw new HttpException(response);
            }
            // The anonymous TypeToken keeps the generic BaseResp<UploadImgInfo> type for Gson.
            return new Gson().fromJson(response.body().string(),
                    new TypeToken<BaseResp<UploadImgInfo>>() {
                    }.getType());
        });
        // convert raises NotLoginException for -1 and BaseException for any other non-zero code.
        Observable<UploadImgInfo> info = instance.convert(result).map(data -> {
            if (data == null) {
                // Turns a null payload into an error with code "0", so getSuccessFile is never
                // called with null.
                throw new BaseException("0", "上传出错啦!");
            }
            return data;
        });
        instance.exec(info, new BaseSubscriber<UploadImgInfo>(mView) {

            @Override
            public void onNext(UploadImgInfo data) {
                super.onNext(data);
                mView.getSuccessFile(data);
            }

        }, lifecycleProvider);
    }
}
