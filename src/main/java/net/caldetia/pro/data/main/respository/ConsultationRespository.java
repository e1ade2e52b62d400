/*
 * Forwards five consultation calls to the matching ConsultationApi methods: getting one
 * consultation, setting its state, accepting, refusing, and getting the consultation list. Each
 * method builds a new ConsultationApi proxy from the RetrofitFactory singleton and returns its
 * Observable of BaseResp. The class keeps no state.
 */
package net.caldetia.pro.data.main.respository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.api.ConsultationApi;
import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;

import rx.Observable;

/**
 * 咨询仓库类
 *
 */

public class ConsultationRespository {

    /**
     * Dagger creates instances through this constructor by way of
     * ConsultationRespository_Factory.get().
     */
    @Inject
    public ConsultationRespository() {

    }

    //获取咨询信息
    public Observable<BaseResp<ConsultationInfo>> getConsult(String url, Map<String, Object> map) {
        // url and map go to ConsultationApi unchanged; nothing here checks either for null or
        // empty values.
        return RetrofitFactory.getInstance().create(ConsultationApi.class).getConsult(url, map);
    }

    //设置咨询状态接口
    public Observable<BaseResp<Object>> setmConsultState(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(ConsultationApi.class).setmConsultState(url, map);
    }

    //接受咨询
    public Observable<BaseResp<Object>> confirmConsult(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(ConsultationApi.class).confirmConsult(url, map);
    }

    //拒绝接诊
    public Observable<BaseResp<Object>> commitRefuse(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(ConsultationApi.class).commitRefuse(url, map);
    }

    //获取问诊列表
    public Observable<BaseResp<List<ConsultationInfoBean>>> getConsultList(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(ConsultationApi.class).getConsultList(url, map);
    }

}
