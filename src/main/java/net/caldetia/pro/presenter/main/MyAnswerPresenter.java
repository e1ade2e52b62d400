/*
 * Drives the answer list of the consultation screen: it fetches a user's answers and deletes one.
 * Both methods check the network first. They then run an AnswerServer observable through
 * ObserverExt.exec with a BaseSubscriber tied to mView and the lifecycleProvider, and pass the
 * onNext value to the view after the base handler runs.
 */
package net.caldetia.pro.presenter.main;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.MyAnswerView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.AnswerServer;

/**
 *
 * 咨询界面(回答)
 */
public class MyAnswerPresenter extends BasePresenter<MyAnswerView> {


    @Inject
    public AnswerServer answerServer;

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public MyAnswerPresenter() {
    }

    /**
     * 获取回答列表
     * @param params
     */
    public void getAnswerList(String url, Map<String, Object> params) {
        // No loading indicator is shown before fetching answers, unlike the profile request in
        // MePresenter.
        if (!checkNetWork())
            return;

        instance.exec(
                answerServer.getAnswerList(url,params), new BaseSubscriber<List<MyAnswerInfo>>(mView) {

                    @Override
                    public void onNext(List<MyAnswerInfo> myAnswerInfoList) {
                        super.onNext(myAnswerInfoList);
                        mView.getAnswerList(myAnswerInfoList);
                    }
                },lifecycleProvider
        );
    }

    /**
     * 删除回答
     * @param params
     */
    public void deleteAnswer(String url, Map<String, Object> params) {
        if (!checkNetWork())
            return;
        // The delete result reaches deleteSuccess as a plain Object; the presenter does not reload
        // the answer list afterwards.
        instance.exec(
                answerServer.deleteAnswer(url,params), new BaseSubscriber<Object>(mView) {

                    @Override
                    public void onNext(Object t) {
                        super.onNext(t);
                        mView.deleteSuccess(t);
                    }
                },lifecycleProvider
        );
    }

}
