/*
 * Declares the Retrofit endpoints for account login, user info and the ad display status. Each is
 * a form-encoded POST to a caller-supplied URL, sends the map entries as form fields, and returns
 * an Observable of BaseResp wrapping the parsed body.
 */
package net.caldetia.pro.data.other.api;

import java.util.Map;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.other.protocol.StatusInfo;
import net.caldetia.pro.data.other.protocol.UserInfoBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface UserApi {
    /**
     * 获取用户登录
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<UserInfoBean>> getAccountLogin(
            @Url String url, @FieldMap Map<String, Object> map);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<UserInfoBean>> getUserInfo(
            @Url String url, @FieldMap Map<String, Object> map);

    /**
     * 获取后台广告状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<StatusInfo>> getGetAdStatus(
            @Url String url, @FieldMap Map<String, Object> map);
}
