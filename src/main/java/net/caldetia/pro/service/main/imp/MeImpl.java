/*
 * Serves the user's profile, content and comment requests by forwarding the url and parameter map
 * to an injected MeRespository and returning each Observable after ObserverExt's convert. The
 * repository is set after construction by MeImpl_MembersInjector, which is why the field is
 * package-private.
 */
package net.caldetia.pro.service.main.imp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;
import net.caldetia.pro.data.main.respository.MeRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.MeServer;

import rx.Observable;

public class MeImpl implements MeServer{


    /**
     * Null until the members injector runs; every method below dereferences it.
     */
    @Inject
    MeRespository meRespository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public MeImpl() {
    }

    @Override
    public Observable<UserInfo> getUserInfo(String url, Map<String, Object> map) {
        return instance.convert(meRespository.getUserInfo(url, map));
    }

    @Override
    public Observable<List<UserContentInfo>> getUserContent(String url, Map<String, Object> map) {
        return instance.convert(meRespository.getUserContent(url, map));
    }

    @Override
    public Observable<List<UserCommentInfo>> getUserComment(String url, Map<String, Object> map) {
        return instance.convert(meRespository.getUserComment(url, map));
    }
}
