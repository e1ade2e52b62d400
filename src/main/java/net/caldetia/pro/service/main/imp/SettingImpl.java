/*
 * Settings service: each method passes url and params (or only url, for logout) to the injected
 * OtherRespository and returns that repository's Observable after running it through ObserverExt's
 * convert step.
 */
package net.caldetia.pro.service.main.imp;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.SettingInfo;
import net.caldetia.pro.data.main.respository.OtherRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.SettingServer;

import rx.Observable;

/**
 * @flag 设置提供者
 */

public class SettingImpl implements SettingServer {

    /**
     * Package-private and non-final so SettingImpl_MembersInjector can assign it after
     * construction; until that runs it is null and every method here would throw
     * NullPointerException.
     */
    @Inject
    OtherRespository otherRespository;

    /**
     * Fetched once per SettingImpl while it is being built, before the repository field is
     * injected.
     */
    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public SettingImpl() {
    }

    @Override
    public Observable<SettingInfo> getSet(String url, Map<String, Object> params) {
        return instance.convert(otherRespository.getSet(url, params));
    }

    @Override
    public Observable<String> getSaveSet(String url, Map<String, Object> params) {
        return instance.convert(otherRespository.getSaveSet(url, params));
    }

    @Override
    public Observable<Object> outLogin(String url) {
        return instance.convert(otherRespository.outLogin(url));
    }
}
