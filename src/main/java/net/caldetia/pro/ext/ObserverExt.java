/*
 * Links RxJava 1 observables to Android threads and screen lifecycles, and unwraps server response
 * wrappers. getInstance lazily creates the one shared instance. exec subscribes on the IO
 * scheduler, delivers results on the main thread, and ends the subscription with the given
 * lifecycle. convert and convertBoolean flatMap a BaseResp stream through BaseFunc or
 * BaseFuncBoolean to get the payload type or a Boolean.
 */
package net.caldetia.pro.ext;

import com.trello.rxlifecycle.LifecycleProvider;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.rx.BaseFunc;
import net.caldetia.pro.rx.BaseFuncBoolean;
import net.caldetia.pro.rx.BaseSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObserverExt {
    /**
     * volatile is needed so the double-checked lock in getInstance never publishes a partly built
     * instance to another thread.
     */
    private volatile static ObserverExt mInstance;

    private ObserverExt() {}

    public static ObserverExt getInstance() {
        if (mInstance == null) {
            synchronized (ObserverExt.class) {
                if (mInstance == null) {
                    mInstance = new ObserverExt();
                }
            }
        }
        return mInstance;
    }

    public <T> void exec(Observable<T> observable, BaseSubscriber<T> observer, LifecycleProvider lifecycleProvider) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(observer);
    }

    public <T> Observable<T> convert(Observable<BaseResp<T>> observable) {
        return observable.flatMap(new BaseFunc<T>());
    }

    public <T> Observable<Boolean> convertBoolean(Observable<BaseResp<T>> observable) {
        return observable.flatMap(new BaseFuncBoolean<T>());
    }
}
