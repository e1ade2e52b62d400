/*
 * Loads a list of RecordInfo entries through WithDrawServer and hands them to a RecordView.
 * getRecord checks the network, shows the loading state, and runs the request through ObserverExt
 * tied to the inherited lifecycleProvider. It then passes the list to the view in onNext.
 */
package net.caldetia.pro.presenter.other;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.other.protocol.RecordInfo;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.other.view.RecordView;
import net.caldetia.pro.rx.BaseSubscriber;
import net.caldetia.pro.service.other.WithDrawServer;

public class RecordPresenter extends BasePresenter<RecordView> {

    @Inject
    public RecordPresenter() {
    }

    @Inject
    public WithDrawServer server;

    public ObserverExt instance = ObserverExt.getInstance();

    public void getRecord(String url, Map<String, Object> map) {
        if (!checkNetWork()) {
            return;
        }
        mView.showLoading();
        // The subscriber receives mView, so BaseSubscriber can act on the same view whose loading
        // state was just shown.
        instance.exec(server.getRecord(url, map), new BaseSubscriber<List<RecordInfo>>(mView) {
            @Override
            public void onNext(List<RecordInfo> recordInfos) {
                super.onNext(recordInfos);
                mView.recordSuccess(recordInfos);
            }
        }, lifecycleProvider);
    }
}
