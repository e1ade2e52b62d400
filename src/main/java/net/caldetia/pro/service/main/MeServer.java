/*
 * Profile lookups that fetch one user record plus lists of the user's comments and articles. Each
 * is requested with a url and a parameter map and delivered as an Observable.
 */
package net.caldetia.pro.service.main;

import java.util.List;
import java.util.Map;

import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;

import rx.Observable;

public interface MeServer {

    /**
     *  获取个人信息
     */
    Observable<UserInfo> getUserInfo(String url, Map<String, Object> map);

    /**
     *  获取评论
     */
    Observable<List<UserCommentInfo>> getUserComment(String url, Map<String, Object> map);

    /**
     *  获取文章
     */
    Observable<List<UserContentInfo>> getUserContent(String url, Map<String, Object> map);

}
