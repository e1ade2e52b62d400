package net.caldetia.pro.service.main;

import net.caldetia.pro.data.main.protocol.ProfitInfo;

import rx.Observable;

/**
 * The wallet lookup takes only the url, with no parameter map.
 */
public interface ProfitServer {

    /**
     *  钱包
     */
    Observable<ProfitInfo> getProfitInfo(String url);

}
