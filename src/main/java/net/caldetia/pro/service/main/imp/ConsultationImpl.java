/*
 * Serves consultation requests by forwarding each url and parameter map to an injected
 * ConsultationRespository and returning its Observable after ObserverExt's convert. The repository
 * field is set by a members injector after construction, so a call made before that injection
 * meets a null field.
 */
package net.caldetia.pro.service.main.imp;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.data.main.respository.ConsultationRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.ConsultationServer;

import rx.Observable;

public class ConsultationImpl implements ConsultationServer{

    /**
     * Package-private so that ConsultationImpl_MembersInjector, in the same package, can assign it
     * directly.
     */
    @Inject
    ConsultationRespository consultationRespository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public ConsultationImpl() {
    }

    @Override
    public Observable<ConsultationInfo> getConsult(String url, Map<String, Object> map) {
        return instance.convert(consultationRespository.getConsult(url, map));
    }

    @Override
    public Observable<Object> setmConsultState(String url, Map<String, Object> map) {
        return instance.convert(consultationRespository.setmConsultState(url, map));
    }

    @Override
    public Observable<Object> confirmConsult(String url, Map<String, Object> map) {
        return instance.convert(consultationRespository.confirmConsult(url, map));
    }

    @Override
    public Observable<Object> commitRefuse(String url, Map<String, Object> map) {
        return instance.convert(consultationRespository.commitRefuse(url, map));
    }

    /**
     * Adds no logic of its own, like the other methods here; the list comes straight from the
     * repository through convert.
     */
    @Override
    public Observable<List<ConsultationInfoBean>> getConsultList(String url, Map<String, Object> map) {
        return instance.convert(consultationRespository.getConsultList(url, map));
    }
}
