/*
 * Retrofit declarations for user data: profile info, the user's questions and answers, and
 * comments. getUserInfo posts form fields, while the two lists are GETs with query maps. Responses
 * pass through the converter's errno check before reaching the Observable.
 */
package net.caldetia.pro.data.main.api;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface MeApi {
    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResp<UserInfo>> getUserInfo(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * 我的问题   我的回答列表
     */
    @GET
    Observable<BaseResp<List<UserContentInfo>>> getUserContent(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * 用户评论列表
     */
    @GET
    Observable<BaseResp<List<UserCommentInfo>>> getUserComment(@Url String url, @QueryMap Map<String, Object> maps);

}
