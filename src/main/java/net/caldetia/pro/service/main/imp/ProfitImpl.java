/*
 * Fetches profit information for a url, with no parameter map, by calling the injected
 * ProfitRespository and returning its Observable after ObserverExt's convert; the repository is
 * set by a members injector after construction.
 */
package net.caldetia.pro.service.main.imp;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.ProfitInfo;
import net.caldetia.pro.data.main.respository.ProfitRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.ProfitServer;

import rx.Observable;

public class ProfitImpl implements ProfitServer{

    @Inject
    ProfitRespository profitRespository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public ProfitImpl() {
    }


    @Override
    public Observable<ProfitInfo> getProfitInfo(String url) {
        return instance.convert(profitRespository.getProfitInfo(url));
    }
}
