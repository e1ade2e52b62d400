/*
 * Runs two user requests through UserInfoServer and forwards each UserInfoBean result to a
 * UserInfoView. Both methods follow the same order: they check the network, show loading, run the
 * observable through ObserverExt bound to the inherited lifecycleProvider, and deliver the result
 * in onNext. They differ in their completion handling.
 */
package net.caldetia.pro.presenter.other;

import com.hyphenate.util.EMLog;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.other.view.UserInfoView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.other.UserInfoServer;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    @Inject
    public UserInfoPresenter() {
    }

    @Inject
    public UserInfoServer userInfoServer;

    public ObserverExt instance = ObserverExt.getInstance();

    public void getUserInfo(String url, Map<String, Object> map) {
        // With no network the method returns before showLoading, so no loading state starts.
        if (!checkNetWork()) {
            return;
        }
        mView.showLoading();
        instance.exec(userInfoServer.getUserInfo(url, map), new BaseSubscriber<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                super.onNext(userInfoBean);
                mView.getUserInfo(userInfoBean);
            }
        }, lifecycleProvider);
    }

    /**
     * Uses the same flow as getUserInfo, but the result goes to getAccountLogin on the view.
     */
    public void getAccountLogin(String url, Map<String, Object> map) {
        if (!checkNetWork()) {
            return;
        }
        mView.showLoading();
        instance.exec(userInfoServer.getAccountLogin(url, map), new BaseSubscriber<UserInfoBean>(mView) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                super.onNext(userInfoBean);
                mView.getAccountLogin(userInfoBean);
            }

            // This override replaces BaseSubscriber's onCompleted without calling super. For this
            // login request, completion therefore only writes a debug log line, while getUserInfo
            // keeps the base completion behaviour.
            @Override
            public void onCompleted() {
                EMLog.d("Login","complete");
            }
        }, lifecycleProvider);
    }
}
