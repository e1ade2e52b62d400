/*
 * Fetches three kinds of data for the Blush view through AnswerServer and hands each decoded reply
 * to a matching BlushView callback. Each method checks the network first and returns at once if
 * checkNetWork fails. Otherwise it passes the service observable, a BaseSubscriber bound to mView,
 * and lifecycleProvider to ObserverExt.exec. answerServer and lifecycleProvider are set by field
 * injection after construction, so requests work only once injection has run.
 */
package net.caldetia.pro.presenter.main;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.BlushView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.AnswerServer;

public class BlushPresenter extends BasePresenter<BlushView> {

    /**
     * Executor taken from ObserverExt.getInstance() when the presenter is built; all three
     * requests in this class run through its exec.
     */
    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public AnswerServer answerServer;

    @Inject
    public BlushPresenter() {
    }

    /**
     * 获取消息
     *
     * @param url
     */
    public void getUnredMsg(String url) {
        if (!checkNetWork()) return;
        // Unlike getUpdate and getBlushList, this request shows no loading indicator before it
        // starts.
        instance.exec(answerServer.getUnredMsg(url), new BaseSubscriber<UnReadMsgInfo>(mView) {

            @Override
            public void onNext(UnReadMsgInfo data) {
                super.onNext(data);
                mView.getUnredMsg(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 获取更新信息
     *
     * @param url
     * @param tokenMap
     */
    public void getUpdate(String url, Map<String, Object> tokenMap) {
        if (!checkNetWork()) return;
        // Loading is shown only after the network check passes, so an offline call leaves the view
        // untouched.
        mView.showLoading();
        instance.exec(answerServer.getUpdate(url, tokenMap), new BaseSubscriber<UpdateInfo>(mView) {

            @Override
            public void onNext(UpdateInfo data) {
                super.onNext(data);
                mView.getUpdateSuccess(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 问答列表
     */
    public void getBlushList(String url, Map<String, Object> tokenMap) {
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.getBlushList(url, tokenMap), new BaseSubscriber<BlushBean>(mView) {

            @Override
            public void onNext(BlushBean blushBean) {
                super.onNext(blushBean);
                mView.getBlushList(blushBean);
            }

        }, lifecycleProvider);
    }


}
