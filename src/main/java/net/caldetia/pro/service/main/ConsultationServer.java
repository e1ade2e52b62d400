package net.caldetia.pro.service.main;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;

import rx.Observable;

/**
 * Consultation calls all take the url and a parameter map. Reads return typed data, and actions
 * return Object.
 */
public interface ConsultationServer {

    /**
     *  问诊列表
     */
    Observable<List<ConsultationInfoBean>> getConsultList(String url, Map<String, Object> map);

    /**
     *  问诊详情
     */
    Observable<ConsultationInfo> getConsult(String url, Map<String, Object> map);

    /**
     *  设置问诊状态
     */
    Observable<Object> setmConsultState(String url, Map<String, Object> map);

    /**
     *  提交拒绝原因
     */
    Observable<Object> commitRefuse(String url, Map<String, Object> map);

    /**
     *  确定问诊
     */
    Observable<Object> confirmConsult(String url, Map<String, Object> map);

}
