/*
 * Loads the wallet summary for the user's own page. getProfitInfo returns early when
 * checkNetWork() fails. Otherwise it hands ProfitServer's observable, a BaseSubscriber bound to
 * mView, and the lifecycleProvider to ObserverExt.exec, and onNext passes the ProfitInfo to the
 * view after the base handler runs.
 */
package net.caldetia.pro.presenter.main;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.ProfitInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.ProfitView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.main.ProfitServer;

/**
 *
 * 我的界面(我的钱包)
 */
public class ProfitPresenter extends BasePresenter<ProfitView> {


    @Inject
    public ProfitServer profitServer;

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public ProfitPresenter() {
    }

    /**
     *  我的钱包
     */
    public void getProfitInfo(String url) {
        // No loading indicator is shown for this request.
        if (!checkNetWork())
            return;
        // Only the url is sent. This server call takes no parameter map.
        instance.exec(
                profitServer.getProfitInfo(url), new BaseSubscriber<ProfitInfo>(mView) {

                    @Override
                    public void onNext(ProfitInfo profitInfo) {
                        super.onNext(profitInfo);
                        mView.getProfitInfo(profitInfo);
                    }
                },lifecycleProvider
        );
    }

}
