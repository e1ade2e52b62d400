package net.caldetia.pro.data.main.respository;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.api.ProfitApi;
import net.caldetia.pro.data.main.protocol.ProfitInfo;

import rx.Observable;

/**
 * 收益仓库类
 *
 */

public class ProfitRespository {

    /**
     * Has no state. Each call creates a new ProfitApi proxy.
     */
    @Inject
    public ProfitRespository() {

    }

    //获取收益信息
    public Observable<BaseResp<ProfitInfo>> getProfitInfo(String url) {
        // Only the url is sent, and no request is made until the caller subscribes.
        return RetrofitFactory.getInstance().create(ProfitApi.class).getProfitInfo(url);
    }
}
