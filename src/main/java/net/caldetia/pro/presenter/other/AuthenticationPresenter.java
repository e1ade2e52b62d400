/*
 * Fetches a status record through AuthenticationServer and passes it to an AuthenticationView. The
 * request method first checks the network, then shows the view's loading state. It then runs the
 * service observable through ObserverExt, bound to the inherited lifecycleProvider, and forwards
 * the result to the view in onNext.
 */
package net.caldetia.pro.presenter.other;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.other.protocol.StatusInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.other.view.AuthenticationView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.other.AuthenticationServer;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {

    @Inject
    public AuthenticationPresenter() {
    }

    @Inject
    public AuthenticationServer authenticationServer;

    public ObserverExt instance = ObserverExt.getInstance();


    public void getGetAdStatus(String url, Map<String, Object> map) {
        // With no network the method returns before showLoading, so the view is never left in a
        // loading state.
        if (!checkNetWork()) {
            return;
        }
        mView.showLoading();
        instance.exec(authenticationServer.getGetAdStatus(url, map), new BaseSubscriber<StatusInfo>(mView){

            @Override
            public void onNext(StatusInfo statusInfo) {
                // Whatever BaseSubscriber.onNext does with the result runs before the view
                // receives it.
                super.onNext(statusInfo);
                mView.getGetAdStatus(statusInfo);
            }
        },lifecycleProvider);
    }


}
