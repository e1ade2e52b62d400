/*
 * Implements UserInfoServer: both calls hand url and params to the injected UserRepository and
 * return its Observable after ObserverExt's convert step, so user info and account login share one
 * path.
 */
package net.caldetia.pro.service.other.imp;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.data.other.respository.UserRepository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.other.UserInfoServer;

import rx.Observable;

public class UserInfoImpl implements UserInfoServer {

    /**
     * Filled by UserInfoImpl_MembersInjector after construction; any call made before that throws
     * NullPointerException.
     */
    @Inject
    UserRepository mUserInfoRepository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public UserInfoImpl() {
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String url, Map<String, Object> params) {
        return instance.convert(mUserInfoRepository.getUserInfo(url, params));
    }

    /**
     * Same flow as getUserInfo, only calling the repository's login method instead.
     */
    @Override
    public Observable<UserInfoBean> getAccountLogin(String url, Map<String, Object> params) {
        return instance.convert(mUserInfoRepository.getAccountLogin(url, params));
    }

}
