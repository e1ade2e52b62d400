/*
 * Loads the data behind the user's own profile screen and its content and comment sub-pages. Each
 * public method follows the same path: it stops early when checkNetWork() reports no network, asks
 * MeServer for an observable built from the url and parameter map, and hands it to
 * ObserverExt.exec together with a BaseSubscriber bound to mView and the lifecycleProvider.
 * Results arrive in onNext, which runs the base handler first and then forwards the value to the
 * matching MeView callback.
 */
package net.caldetia.pro.presenter.main;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.MeView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.MeServer;

public class MePresenter extends BasePresenter<MeView> {

    @Inject
    public MeServer meServer;

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public MePresenter() {
    }

    /**
     *  我的界面
     */
    public void getUserInfo(String url, Map<String, Object> params) {
        // With no network no request is made and no subscriber is created, so the view gets no
        // callback at all, not even an error.
        if (!checkNetWork())
            return;
        // Only the profile request shows the loading indicator; the content and comment requests
        // skip it.
        mView.showLoading();
        instance.exec(
                meServer.getUserInfo(url, params), new BaseSubscriber<UserInfo>(mView) {

                    @Override
                    public void onNext(UserInfo userInfo) {
                        super.onNext(userInfo);
                        mView.getUserInfo(userInfo);
                    }
                },lifecycleProvider
        );
    }

    /**
     *  我的子页面 --- 内容
     */
    public void getUserContent(String url, Map<String, Object> params) {
        if (!checkNetWork())
            return;
        instance.exec(
                meServer.getUserContent(url, params), new BaseSubscriber<List<UserContentInfo>>(mView) {

                    @Override
                    public void onNext(List<UserContentInfo> myContentInfoList) {
                        super.onNext(myContentInfoList);
                        mView.getUserContent(myContentInfoList);
                    }
                },lifecycleProvider
        );
    }

    /**
     *  我的子页面 --- 评论
     */
    public void getUserComment(String url, Map<String, Object> params) {
        if (!checkNetWork())
            return;
        instance.exec(
                meServer.getUserComment(url, params), new BaseSubscriber<List<UserCommentInfo>>(mView) {

                    @Override
                    public void onNext(List<UserCommentInfo> myReplyInfoList) {
                        super.onNext(myReplyInfoList);
                        mView.getUserComment(myReplyInfoList);
                    }
                },lifecycleProvider
        );
    }

}
