/*
 * Sends a withdrawal request through WithDrawServer and passes the untyped reply to a
 * WithDrawView. withDraw checks the network, shows loading, and runs the observable through
 * ObserverExt tied to the inherited lifecycleProvider. It then forwards the reply in onNext.
 */
package net.caldetia.pro.presenter.other;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.other.view.WithDrawView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.other.WithDrawServer;

public class WithDrawPresenter extends BasePresenter<WithDrawView> {

    @Inject
    public WithDrawPresenter() {

    }

    @Inject
    public WithDrawServer server;

    public ObserverExt instance = ObserverExt.getInstance();

    public void withDraw(String url, Map<String, Object> map) {
        // With no network the method returns before showLoading, so the view never enters a
        // loading state.
        if (!checkNetWork()) {
            return;
        }
        mView.showLoading();
        instance.exec(server.withDraw(url, map), new BaseSubscriber<Object>(mView) {

            @Override
            public void onNext(Object object) {
                super.onNext(object);
                mView.withDrawSuccess(object);
            }
        }, lifecycleProvider);
    }

}
