/*
 * Forwards three personal-center requests to MeApi: one for the user's info, one for a list of
 * content items and one for a list of comments. Each returns an Observable of BaseResp wrapping
 * the matching protocol type, which callers subscribe to and unwrap themselves.
 */
package net.caldetia.pro.data.main.respository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.caldetia.pro.data.base.net.RetrofitFactory;
import net.caldetia.pro.data.base.protocol.BaseResp;
import net.caldetia.pro.data.main.api.MeApi;
import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;

import rx.Observable;

/***
 * 个人中心仓库类
 *
 */

public class MeRespository {

    /**
     * Has no state. Each call creates a new MeApi proxy and forwards url and map unchanged.
     */
    @Inject
    public MeRespository() {

    }

    //个人数据
    public Observable<BaseResp<UserInfo>> getUserInfo(String url, Map<String, Object> map) {
        // This is the only method here whose payload is a single object rather than a List.
        return RetrofitFactory.getInstance().create(MeApi.class).getUserInfo(url, map);
    }

    //个人内容数据
    public Observable<BaseResp<List<UserContentInfo>>> getUserContent(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(MeApi.class).getUserContent(url, map);
    }

    //个人评论数据
    public Observable<BaseResp<List<UserCommentInfo>>> getUserComment(String url, Map<String, Object> map) {
        return RetrofitFactory.getInstance().create(MeApi.class).getUserComment(url, map);
    }

}
