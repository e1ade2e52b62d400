/*
 * Drives the invite-to-answer screen. Each public method checks the network, runs a request built
 * by the injected AnswerServer through ObserverExt.exec with the injected lifecycleProvider, and
 * forwards the result to the matching AnswerView callback. BaseSubscriber is given mView, and
 * every onNext calls super first, so its handling runs before the view callback. All methods
 * except getUnredMsg call showLoading before the request.
 */
package net.caldetia.pro.presenter.main;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.AnswerGroupInfo;
import net.caldetia.pro.data.main.protocol.AnswerUploadFile;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.AnswerView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.AnswerServer;

/**
 * 问答（邀请回答）界面。Each request returns early when checkNetWork fails.
 */
public class AnswerPresenter extends BasePresenter<AnswerView> {

    /**
     * Taken once per presenter; every request goes through its exec together with
     * lifecycleProvider.
     */
    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public AnswerServer answerServer;

    @Inject
    public AnswerPresenter() {
    }

    /**
     * 获取更新信息
     */
    public void getUpdate(String url, Map<String, Object> tokenMap) {
        // When offline it returns silently: no loading is shown, no request is made, and the view
        // gets no onError.
        if (!checkNetWork()) return;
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
     * 获取未读消息
     */
    public void getUnredMsg(String url) {
        // Unlike the other requests, this one shows no loading state.
        if (!checkNetWork()) return;
        instance.exec(answerServer.getUnredMsg(url), new BaseSubscriber<UnReadMsgInfo>(mView) {

            @Override
            public void onNext(UnReadMsgInfo data) {
                super.onNext(data);
                mView.getUnredMsg(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 邀请回答列表
     */
    public void getGetInviteList(String url, Map<String, Object> tokenMap) {
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.getGetInviteList(url, tokenMap), new BaseSubscriber<AnswerGroupInfo>(mView) {

            @Override
            public void onNext(AnswerGroupInfo data) {
                super.onNext(data);
                mView.getGetInviteList(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 忽略邀请
     */
    public void getIgnoreInvite(String url, Map<String, Object> tokenMap) {
        if (!checkNetWork()) return;
        mView.showLoading();
        instance.exec(answerServer.getIgnoreInvite(url, tokenMap), new BaseSubscriber<Object>(mView) {

            @Override
            public void onNext(Object data) {
                super.onNext(data);
                mView.getIgnoreInvite(data);
            }

        }, lifecycleProvider);
    }

    /**
     * 上传语音回答：id、voice_time 两个文本段，每个文件一个名为 "file" 的文件段
     */
    public void postUploadFilesMultipartBodys(String url, String questionId, File[] files, String voiceTime) {
        if (!checkNetWork()) return;
        mView.showLoading();
        // The two text fields go in params; the files travel separately as parallel arrays.
        Map<String, String> params = new HashMap<>();
        params.put("id", questionId);
        params.put("voice_time", voiceTime);
        // Entry i of files, fileNames and keys describes one part, so all three have files.length
        // entries. For example, two files a.amr and b.amr give names {"a.amr","b.amr"} and keys
        // {"file","file"}.
        String[] fileNames = new String[files.length];
        String[] keys = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            fileNames[i] = files[i].getName();
            keys[i] = "file";
        }
        instance.exec(answerServer.postUploadFilesMultipartBodys(url, params, files, fileNames, keys),
                new BaseSubscriber<AnswerUploadFile>(mView) {

                    @Override
                    public void onNext(AnswerUploadFile data) {
                        super.onNext(data);
                        mView.postUploadFilesMultipartBodys(data);
                    }

                }, lifecycleProvider);
    }
}
