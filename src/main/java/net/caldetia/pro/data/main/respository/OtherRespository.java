package net.caldetia.pro.data.main.respository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.api.OtherApi;
import net.caldetia.pro.data.main.protocol.SettingInfo;
import net.caldetia.pro.data.main.protocol.SettingMessageInfo;

import rx.Observable;

/**
 * 设置与消息仓库类
 */

public class OtherRespository {

    /**
     * Has no state. Every method creates a new OtherApi proxy per call and forwards its arguments
     * unchanged.
     */
    @Inject
    public OtherRespository() {

    }

    //获取设置信息
    public Observable<BaseResp<SettingInfo>> getSet(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(OtherApi.class).getSet(url, map);
    }

    //保存设置信息
    public Observable<BaseResp<String>> getSaveSet(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(OtherApi.class).getSaveSet(url, map);
    }

    //获取消息列表
    public Observable<BaseResp<List<SettingMessageInfo>>> getNoticeList(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(OtherApi.class).getNoticeList(url, map);
    }

    //所有消息到已读
    public Observable<BaseResp<Object>> getAllRead(String url) {
        // Takes only the url and no parameter map, so it affects whatever the server ties to
        // the token header.
        return RetrofitFactory.getInstance().create(OtherApi.class).getAllRead(url);
    }

    //退出登录
    public Observable<BaseResp<Object>> outLogin(String url) {
        // Like getAllRead, the url is the only input sent.
        return RetrofitFactory.getInstance().create(OtherApi.class).outLogin(url);
    }
}
