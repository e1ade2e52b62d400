/*
 * Fetches the notification list and marks all notifications read. Each method returns at once when
 * checkNetWork() fails. Otherwise it sends a NewsMessageServer observable through ObserverExt.exec
 * with a BaseSubscriber bound to mView and the lifecycleProvider, and relays the onNext value to
 * NewMessageView.
 */
package net.caldetia.pro.presenter.main;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.SettingMessageInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.NewMessageView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.NewsMessageServer;

/**
 * 消息通知
 */
public class NewsMessagePresenter extends BasePresenter<NewMessageView> {


    @Inject
    public NewsMessageServer newsMessageServer;

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public NewsMessagePresenter() {
    }

    /**
     * 消息通知列表
     * @param params
     */
    public void getNoticeList(String url, Map<String, Object> params) {
        if (!checkNetWork())
            return;
        instance.exec(
                newsMessageServer.getNoticeList(url, params), new BaseSubscriber<List<SettingMessageInfo>>(mView) {

                    @Override
                    public void onNext(List<SettingMessageInfo> settingMessageInfoList) {
                        super.onNext(settingMessageInfoList);
                        mView.getNoticeList(settingMessageInfoList);
                    }
                },lifecycleProvider
        );
    }

    /**
     * 点击全部已读
     */
    public void getAllRead(String url) {
        if (!checkNetWork())
            return;
        // Only the mark-all-read action shows the loading indicator; the list fetch runs without
        // it.
        mView.showLoading();
        // This call takes just the url, with no parameter map.
        instance.exec(
                newsMessageServer.getAllRead(url), new BaseSubscriber<Object>(mView) {

                    @Override
                    public void onNext(Object t) {
                        super.onNext(t);
                        // The response is forwarded as an untyped Object, so reading it is up to
                        // the view.
                        mView.getAllRead(t);
                    }
                },lifecycleProvider
        );
    }

}
