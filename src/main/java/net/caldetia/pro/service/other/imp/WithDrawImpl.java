/*
 * Implements WithDrawServer by forwarding url and params to the injected WithDrawRepository and
 * returning its Observable after ObserverExt's convert step.
 */
package net.caldetia.pro.service.other.imp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.other.protocol.RecordInfo;
import net.caldetia.pro.data.other.respository.WithDrawRepository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.other.WithDrawServer;

import rx.Observable;

public class WithDrawImpl implements WithDrawServer {


    /**
     * The constructor is declared before the fields, but field initializers still run as part of
     * construction, while mWithDrawRepository is assigned only afterwards by the members injector.
     */
    @Inject
    public WithDrawImpl() {
    }

    /**
     * Null until WithDrawImpl_MembersInjector runs, so calling withDraw or getRecord before then
     * throws NullPointerException.
     */
    @Inject
    WithDrawRepository mWithDrawRepository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Override
    public Observable<Object> withDraw(String url, Map<String, Object> params) {
        return instance.convert(mWithDrawRepository.withDraw(url, params));
    }

    @Override
    public Observable<List<RecordInfo>> getRecord(String url, Map<String, Object> params) {
        return instance.convert(mWithDrawRepository.getRecord(url, params));
    }
}
