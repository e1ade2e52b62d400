/*
 * Uploads one answer file with its id, support flag, answer type and voice length as a multipart
 * request, then checks the JSON reply and reports the outcome to BlushReplyView. The Retrofit
 * callback is wrapped in an Observable so the result flows through RxJava. The work subscribes on
 * the io scheduler and is observed on the Android main thread, where loading is hidden. A good
 * reply reaches the view through postUploadFilesMultipartBodys(null). Failures go to
 * mView.onError, or to a generic toast.
 */
package net.caldetia.pro.presenter.main;

import com.google.gson.Gson;

import java.io.File;

import javax.inject.Inject;

import net.caldetia.pro.common.ResultCode;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.BlushReplyView;
import net.caldetia.pro.rx.BaseException;
import net.caldetia.pro.rx.NotDataException;
import net.caldetia.pro.rx.NotLoginException;
import net.caldetia.pro.service.main.AnswerServer;
import net.caldetia.pro.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlushReplyPresenter extends BasePresenter<BlushReplyView> {

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public AnswerServer answerServer;

    @Inject
    public BlushReplyPresenter() {
    }

    /**
     * 上传文件
     *
     * @param url
     * @param id
     * @param support
     * @param answerType
     * @param files
     */
    public void postUploadFilesMultipartBodys(String url, String id, int support, String answerType, int voiceTime, File[] files) {
        // Without network the method returns before loading is shown or any request part is built.
        if (!checkNetWork()) return;
        mView.showLoading();
        // Every text field is sent as a text/plain part. support and voiceTime are turned into
        // decimal strings, so a voiceTime of 12 is sent as "12".
        RequestBody idPart = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody supportPart = RequestBody.create(MediaType.parse("text/plain"), support + "");
        RequestBody answerTypePart = RequestBody.create(MediaType.parse("text/plain"), answerType);
        RequestBody voiceTimePart = RequestBody.create(MediaType.parse("text/plain"), voiceTime + "");
        // Only files[0] is sent, so files needs at least one element; an empty array throws before
        // any request. The part is named file and carries the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files[0]);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", files[0].getName(), requestFile);
        /*******返回类型为字符串形式**********/
        Observable
                .create((Subscriber<? super String> subscriber) -> {
                    // The request is only enqueued while the subscriber is still subscribed, so a
                    // discarded subscription starts no upload.
                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                        answerServer.uploadBlush(url, idPart, file, voiceTimePart, supportPart, answerTypePart).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // A non-successful HTTP response ends the stream with an error,
                                // so onError below hides the loading and tells the user.
                                if (response != null && response.isSuccessful()) {
                                    try {
                                        // The body is passed on as a raw string; JSON parsing
                                        // happens later in onNext on the main thread.
                                        subscriber.onNext(response.body().string());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    subscriber.onError(new HttpException(response));
                                    // Returning here keeps onCompleted from following onError,
                                    // which an Rx stream must not do.
                                    return;
                                }
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // Transport failures such as a lost connection end the stream with
                                // Retrofit's Throwable.
                                subscriber.onError(t);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // e is cast to BaseException to read its code and msg. Any other type
                        // fails the cast, and the catch shows the generic upload toast instead.
                        // One example is the HttpException from a non-successful reply.
                        try {
                            mView.onError(((BaseException) e).code, ((BaseException) e).msg);
                        } catch (Exception e1) {
                            ToastUtil.showLongToast("上传出错啦!");
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(String baseResp) {
                        mView.hideLoading();
                        // The reply is decoded into BaseResp. An exception is raised for
                        // NOTLOGINCODE, for any code other than SUCCESS, or for SUCCESS with a
                        // null result. RxJava's subscribe wrapper turns an exception thrown from
                        // onNext into a call to onError above.
                        BaseResp respModel = new Gson().fromJson(baseResp, BaseResp.class);
                        if (respModel.getCode() == ResultCode.NOTLOGINCODE) {
                            throw new NotLoginException(respModel.getCode() + "", respModel.getMsg());
                        } else if (respModel.getCode() != ResultCode.SUCCESS) {
                            throw new BaseException(respModel.getCode() + "", respModel.getMsg());
                        } else {
                            if (respModel.getCode() == ResultCode.SUCCESS) {
                                if (respModel.getResult() == null)
                                    throw new NotDataException(respModel.getCode() + "", respModel.getMsg());
                            }
                            // Reached only for SUCCESS with a non-null result; the view is given
                            // null, not the decoded reply.
                            mView.postUploadFilesMultipartBodys(null);
                        }
                    }
                });


    }
}
