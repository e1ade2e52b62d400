/*
 * Handles notice-list and mark-all-read requests by forwarding them to an injected
 * OtherRespository and returning each resulting Observable after ObserverExt's convert.
 */
package net.caldetia.pro.service.main.imp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.SettingMessageInfo;
import net.caldetia.pro.data.main.respository.OtherRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.NewsMessageServer;

import rx.Observable;

public class NewsMessageImpl implements NewsMessageServer{

    /**
     * Package-private so that NewsMessageImpl_MembersInjector can set it after construction; calls
     * made before then meet null.
     */
    @Inject
    OtherRespository otherRespository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public NewsMessageImpl() {
    }

    @Override
    public Observable<List<SettingMessageInfo>> getNoticeList(String url, Map<String, Object> map) {
        return instance.convert(otherRespository.getNoticeList(url, map));
    }

    /**
     * Takes only the url and no parameter map.
     */
    @Override
    public Observable<Object> getAllRead(String url) {
        return instance.convert(otherRespository.getAllRead(url));
    }
}
