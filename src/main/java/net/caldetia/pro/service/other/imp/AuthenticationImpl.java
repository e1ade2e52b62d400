/*
 * Implements AuthenticationServer by forwarding url and params to the injected UserRepository and
 * returning its Observable after ObserverExt's convert step.
 */
package net.caldetia.pro.service.other.imp;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.other.protocol.StatusInfo;
import net.caldetia.pro.data.other.respository.UserRepository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.other.AuthenticationServer;

import rx.Observable;

public class AuthenticationImpl implements AuthenticationServer {

    /**
     * Set by AuthenticationImpl_MembersInjector only after the constructor returns, so it is null
     * on any instance built with new and never injected.
     */
    @Inject
    UserRepository mUserInfoRepository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public AuthenticationImpl() {
    }

    @Override
    public Observable<StatusInfo> getGetAdStatus(String url, Map<String, Object> params) {
        return instance.convert(mUserInfoRepository.getGetAdStatus(url, params));
    }


}
