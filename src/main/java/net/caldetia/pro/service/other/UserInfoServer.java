/*
 * Contract for user data: both calls take a url plus request parameters and emit a UserInfoBean
 * through an rx Observable.
 */
package net.caldetia.pro.service.other;

import java.util.Map;

import net.caldetia.pro.data.other.protocol.UserInfoBean;

import rx.Observable;

public interface UserInfoServer {

     Observable<UserInfoBean> getUserInfo(String url, Map<String, Object> params);

     Observable<UserInfoBean> getAccountLogin(String url, Map<String, Object> params);

}
