/*
 * Retrofit declarations for settings and notices: read and save settings, log out, list
 * notification settings and mark everything read. getSaveSet is the only form-encoded POST, and
 * its result is a String. outLogin and getAllRead take no parameters beyond the URL.
 */
package net.caldetia.pro.data.main.api;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.protocol.SettingInfo;
import net.caldetia.pro.data.main.protocol.SettingMessageInfo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * As in the other APIs, a non-zero errno surfaces as an error in the Observable rather than as a
 * result.
 */
public interface OtherApi {
    /**
     * 获取设置信息
     */
    @GET
    Observable<BaseResp<SettingInfo>> getSet(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * 退出登录
     */
    @GET
    Observable<BaseResp<Object>> outLogin(@Url String url);

    /**
     * 更新设置
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<String>> getSaveSet(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 通知设置列表
     */
    @GET
    Observable<BaseResp<List<SettingMessageInfo>>> getNoticeList(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * 全部已读
     */
    @GET
    Observable<BaseResp<Object>> getAllRead(@Url String url);
}
