/*
 * Rx subscriber base that hides the view's loading indicator on completion or error. It turns each
 * error type into a code and message for BaseView.onError. Network and parse failures also post
 * netError and netErrorF on the RxBus, and login failures post notLogin. onNext does nothing, so
 * subclasses override it to use results.
 */
package net.caldetia.pro.rx;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import net.caldetia.pro.presenter.base.view.BaseView;
import net.caldetia.pro.utils.RxBus;

import retrofit2.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    private BaseView baseView;

    public BaseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onCompleted() {
        baseView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        baseView.hideLoading();
        //异常拦截 展示无网络状态 根据异常分发处理
        if (e instanceof BaseException) {
            baseView.onError(((BaseException) e).code, ((BaseException) e).msg);
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts and ConnectException both report code 11 with the same message.
            baseView.onError("11", "请求超时");

            RxBus.getInstance().post("netError", true);
            RxBus.getInstance().post("netErrorF", true);
        } else if (e instanceof NotLoginException) {
            baseView.onError(((NotLoginException) e).code, ((NotLoginException) e).msg);
            // The notLogin event carries the server message as its payload.
            RxBus.getInstance().post("notLogin", ((NotLoginException) e).msg);
        } else if (e instanceof HttpException) {
            baseView.onError("12", "网络请求失败!");

            RxBus.getInstance().post("netError", true);
            RxBus.getInstance().post("netErrorF", true);
        } else if (e instanceof MalformedJsonException) {
            baseView.onError("13", "数据加载失败!");

            RxBus.getInstance().post("netError", true);
            RxBus.getInstance().post("netErrorF", true);
        } else if (e instanceof ConnectException) {
            baseView.onError("11", "请求超时");

            RxBus.getInstance().post("netError", true);
            RxBus.getInstance().post("netErrorF", true);
        } else if (e instanceof JsonSyntaxException) {
            try {
                baseView.onError("13", ((BaseException) e).msg);
            } catch (Exception exception) {
                exception.printStackTrace();
                baseView.onError("13", "网络请求失败!");

                RxBus.getInstance().post("netError", true);
                RxBus.getInstance().post("netErrorF", true);
            }
        } else if (e instanceof NotDataException) {
            // NotDataException keeps its own code but replaces its message with a fixed
            // no-more-data text.
            baseView.onError(((NotDataException) e).code, "无更多数据");

            RxBus.getInstance().post("netError", true);
            RxBus.getInstance().post("netErrorF", true);
        } else {
            // Any other throwable falls back to code 39001 with the timeout message.
            baseView.onError("39001", "请求超时");

            RxBus.getInstance().post("netError", true);
            RxBus.getInstance().post("netErrorF", true);
        }
    }

    /**
     * Results are ignored here, and subclasses override onNext to handle them.
     */
    @Override
    public void onNext(T o) {
    }

}
