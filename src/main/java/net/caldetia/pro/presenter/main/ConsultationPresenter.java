/*
 * Drives three consultation requests through ConsultationServer: loading a consultation, changing
 * its state, and confirming it. Each reply goes to the matching ConsultationView callback. Every
 * method checks the network, then passes the service observable, a BaseSubscriber bound to mView,
 * and lifecycleProvider to ObserverExt.exec. Only getConsult shows a loading indicator first.
 */
package net.caldetia.pro.presenter.main;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.ConsultationView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.ConsultationServer;

public class ConsultationPresenter extends BasePresenter<ConsultationView> {

  /**
   * Executor taken from ObserverExt.getInstance() when the presenter is built; all three requests
   * here use it.
   */
  public ObserverExt instance = ObserverExt.getInstance();

  @Inject
  public ConsultationServer consultationServer;

  @Inject
  public ConsultationPresenter(){}

  public void getConsult(String url,
                         Map<String,Object> it){
    if(!checkNetWork()) return;

    mView.showLoading();
    instance.exec(consultationServer.getConsult(url,it),new BaseSubscriber<ConsultationInfo>(mView) {
      @Override
      public void onNext(ConsultationInfo data) {
        super.onNext(data);
        mView.getConsult(data);
      }
    },lifecycleProvider);
  }

  /**
   * Unlike getConsult, no loading is shown, and the reply is passed to the view as a plain Object.
   */
  public void setmConsultState(String url,
                               Map<String,Object> it){
    if(!checkNetWork()) return;

    instance.exec(consultationServer.setmConsultState(url, it), new BaseSubscriber<Object>(mView) {

      @Override
      public void onNext(Object o) {
        super.onNext(o);
        mView.setmConsultState(o);
      }
    }, lifecycleProvider);
  }

  /**
   * Like setmConsultState, this request runs without a loading indicator and forwards the
   * undecoded reply.
   */
  public void confirmConsult(String url,
                             Map<String,Object> it){
    if(!checkNetWork()) return;

    instance.exec(consultationServer.confirmConsult(url, it), new BaseSubscriber<Object>(mView) {
      @Override
      public void onNext(Object data) {
        super.onNext(data);
        mView.confirmConsult(data);
      }
    }, lifecycleProvider);
  }
}
