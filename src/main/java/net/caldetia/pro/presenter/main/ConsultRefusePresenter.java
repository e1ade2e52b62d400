/*
 * Sends a consultation refusal through ConsultationServer and passes the server's reply to
 * ConsultRefuseView. After a network check and showing loading, the request goes to
 * ObserverExt.exec with a BaseSubscriber bound to mView and with lifecycleProvider.
 */
package net.caldetia.pro.presenter.main;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.ConsultRefuseView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.ConsultationServer;

public class ConsultRefusePresenter extends BasePresenter<ConsultRefuseView> {

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public ConsultationServer consultationServer;

    @Inject
    public ConsultRefusePresenter() {
    }

    /**
     * 提交拒绝
     * @param url
     * @param it
     */
    public void commitRefuse(String url, Map<String, Object> it) {
        // Without network the method returns before loading is shown or the refusal is sent.
        if(!checkNetWork()) return;
        mView.showLoading();
        instance.exec(consultationServer.commitRefuse(url, it), new BaseSubscriber<Object>(mView) {
            @Override
            public void onNext(Object data) {
                super.onNext(data);
                // The reply is typed as Object, so the view receives it undecoded.
                mView.commitRefuse(data);
            }

        }, lifecycleProvider);
    }
}
