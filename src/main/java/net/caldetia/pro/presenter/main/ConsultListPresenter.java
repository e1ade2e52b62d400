/*
 * Loads the consultation list through ConsultationServer and passes the decoded list to
 * ConsultListView. The single method checks the network, then hands the service observable, a
 * BaseSubscriber bound to mView, and lifecycleProvider to ObserverExt.exec. consultationServer is
 * filled by field injection after construction.
 */
package net.caldetia.pro.presenter.main;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.ConsultListView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.ConsultationServer;

public class ConsultListPresenter extends BasePresenter<ConsultListView> {

    /**
     * Executor taken from ObserverExt.getInstance() when the presenter is built; the list request
     * runs through its exec.
     */
    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public ConsultationServer consultationServer;

    @Inject
    public ConsultListPresenter() {
    }

    /**
     * 获取咨询列表
     * @param url
     * @param it
     */
    public void getConsultList(String url, Map<String, Object> it) {
        // No loading indicator is shown for this request. Without network the method returns
        // before any request is made.
        if(!checkNetWork()) return;

        // The url and parameter map go straight to the consultation service. The view
        // receives the decoded list through getConsultList.
        instance.exec(consultationServer.getConsultList(url, it), new BaseSubscriber<List<ConsultationInfoBean>>(mView) {


            @Override
            public void onNext(List<ConsultationInfoBean> data) {
                super.onNext(data);
                mView.getConsultList(data);
            }

        }, lifecycleProvider);
    }
}
