/*
 * Retrofit declarations for consultation: reading home data, setting the consultation state,
 * confirming, refusing and listing sessions. Only getConsult is a GET with a query map; the other
 * four are form-encoded POSTs, including getConsultList. Results arrive as BaseResp after the
 * converter's errno check, with Object used where no typed payload is declared.
 */
package net.caldetia.pro.data.main.api;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ConsultationApi {

    /**
     * 获取主页信息
     */
    @GET
    Observable<BaseResp<ConsultationInfo>> getConsult(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * 设置咨询状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>> setmConsultState(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 主页确定信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>>  confirmConsult(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 拒绝发起咨询
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>>  commitRefuse(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 会话列表
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<List<ConsultationInfoBean>>>  getConsultList(@Url String url, @FieldMap Map<String, Object> maps);
}
