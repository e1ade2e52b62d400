/*
 * Callers reach UserApi through these pass-through methods. Each one asks RetrofitFactory for a
 * UserApi implementation and forwards url and map unchanged, so the returned Observable is exactly
 * what the Retrofit interface yields.
 */
package net.caldetia.pro.data.other.respository;

import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.other.api.UserApi;
import net.caldetia.pro.data.other.protocol.StatusInfo;
import net.caldetia.pro.data.other.protocol.UserInfoBean;

import rx.Observable;

public class UserRepository {

    @Inject
    public UserRepository() {
    }

    /**
     * 获取用户信息
     */
    public Observable<BaseResp<UserInfoBean>> getUserInfo(
            String url, Map<String, Object> map){
        return RetrofitFactory.getInstance().create(UserApi.class).getUserInfo(url,map);
    }

    /**
     * 获取用户登录
     */
    public Observable<BaseResp<UserInfoBean>> getAccountLogin(
            String url, Map<String, Object> map){
        return RetrofitFactory.getInstance().create(UserApi.class).getAccountLogin(url,map);
    }

    /**
     * 获取后台是否显示广告的状态
     */
    public Observable<BaseResp<StatusInfo>> getGetAdStatus(
            String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(UserApi.class).getGetAdStatus(url,map);
    }
}
