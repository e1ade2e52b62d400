/*
 * Reads and saves the user's settings and logs the user out. Every method first returns when
 * checkNetWork() fails. It then passes a SettingServer observable and a BaseSubscriber bound to
 * mView, with the lifecycleProvider, to ObserverExt.exec, and onNext runs the base handler and
 * forwards the result to the matching SettingView method. Nothing here enforces an order among the
 * three calls.
 */
package net.caldetia.pro.presenter.main;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.SettingInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.SettingView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.SettingServer;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<SettingView> {


    @Inject
    public SettingServer settingServer;

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public SettingPresenter() {
    }

    /**
     * 设置
     * @param params
     */
    public void getSet(String url, Map<String, Object> params) {
        if (!checkNetWork())
            return;
        // Loading the settings shows the loading indicator; saving and logging out do not.
        mView.showLoading();
        instance.exec(
                settingServer.getSet(url,params), new BaseSubscriber<SettingInfo>(mView) {

                    @Override
                    public void onNext(SettingInfo settingInfo) {
                        super.onNext(settingInfo);
                        mView.getSet(settingInfo);
                    }
                },lifecycleProvider
        );
    }

    /**
     * 保存设置
     * @param params
     */
    public void getSaveSet(String url, Map<String, Object> params) {
        if (!checkNetWork())
            return;
        // Saving takes the same url and parameter map as loading, but its reply is typed as a
        // String and passed to getSaveSet unchanged.
        instance.exec(
                settingServer.getSaveSet(url,params), new BaseSubscriber<String>(mView) {

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mView.getSaveSet(s);
                    }
                },lifecycleProvider
        );
    }

    /**
     * 退出登录
     */
    public void outLogin(String url) {
        if (!checkNetWork())
            return;
        // Logout sends the url alone. The view receives the raw response object.
        instance.exec(
                settingServer.outLogin(url), new BaseSubscriber<Object>(mView) {

                    @Override
                    public void onNext(Object t) {
                        super.onNext(t);
                        mView.outLogin(t);
                    }
                },lifecycleProvider
        );
    }

}
