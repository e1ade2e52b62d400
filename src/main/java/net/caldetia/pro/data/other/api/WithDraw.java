package net.caldetia.pro.data.other.api;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.other.protocol.RecordInfo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 提现相关接口
 */
public interface WithDraw {

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<Object>> withDraw(@Url String url, @FieldMap Map<String, Object> map);

    /**
     * 获取提现记录
     */
    @GET
    Observable<BaseResp<List<RecordInfo>>> getRecord(@Url String url, @QueryMap Map<String, Object> map);
}
