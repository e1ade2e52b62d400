/*
 * Loads a topic's detail and its list of answers, and sends like, report and delete requests, each
 * through the injected answerServer. Every method checks the network, passes the caller's url and
 * map unchanged to the matching answerServer call, and runs it with ObserverExt.exec under
 * lifecycleProvider. On success the subscriber first runs BaseSubscriber's own onNext, then
 * forwards the typed result to the BlushDetailView method of the same purpose.
 */
package net.caldetia.pro.presenter.main;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.BlushAnswerInfo;
import net.caldetia.pro.data.main.protocol.BlushDetailInfo;
import net.caldetia.pro.data.main.protocol.BlushVoteInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.BlushDetailView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.AnswerServer;

/**
 * 话题详情：详情、观点列表、点赞、举报、删除观点
 */
public class BlushDetailPresenter extends BasePresenter<BlushDetailView> {

    /**
     * Each request of this presenter is run through this helper's exec.
     */
    public ObserverExt instance = ObserverExt.getInstance();

    /**
     * Assigned by BlushDetailPresenter_MembersInjector after the constructor; it is null before
     * that.
     */
    @Inject
    public AnswerServer answerServer;

    @Inject
    public BlushDetailPresenter() {
    }

    /**
     * 话题详情
     */
    public void getBlushDetail(String url, Map<String, Object> map) {
        // Without network none of these methods shows loading or sends anything.
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.getBlushDetail(url, map), new BaseSubscriber<BlushDetailInfo>(mView) {

            @Override
            public void onNext(BlushDetailInfo data) {
                super.onNext(data);
                mView.getBlushDetail(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 观点列表
     */
    public void getBlushAnswer(String url, Map<String, Object> map) {
        if (!checkNetWork()) return;
        // Unlike the other four methods, the list request shows no loading indicator.
        instance.exec(answerServer.getBlushAnswer(url, map), new BaseSubscriber<List<BlushAnswerInfo>>(mView) {

            @Override
            public void onNext(List<BlushAnswerInfo> data) {
                super.onNext(data);
                mView.getBlushAnswerSuccess(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 点赞 / 取消点赞
     */
    public void voteAnswer(String url, Map<String, Object> map) {
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.voteAnswer(url, map), new BaseSubscriber<BlushVoteInfo>(mView) {

            @Override
            public void onNext(BlushVoteInfo data) {
                super.onNext(data);
                // The view gets the BlushVoteInfo the server returns for the like or unlike.
                mView.voteAnswer(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 举报
     */
    public void checkReport(String url, Map<String, Object> map) {
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.checkReport(url, map), new BaseSubscriber<Object>(mView) {

            @Override
            public void onNext(Object data) {
                super.onNext(data);
                // Report and delete results are untyped Object, forwarded as received.
                mView.checkReport(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 删除观点
     */
    public void delAnswer(String url, Map<String, Object> map) {
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.delAnswer(url, map), new BaseSubscriber<Object>(mView) {

            @Override
            public void onNext(Object data) {
                super.onNext(data);
                mView.delAnswer(data);
            }

        }, lifecycleProvider);
    }
}
