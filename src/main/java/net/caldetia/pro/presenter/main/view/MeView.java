/*
 * View contract for a profile screen. It receives the user's info, a list of their content items
 * and a list of their comments from a presenter.
 */
package net.caldetia.pro.presenter.main.view;

import java.util.List;

import net.caldetia.pro.data.main.protocol.UserCommentInfo;
import net.caldetia.pro.data.main.protocol.UserContentInfo;
import net.caldetia.pro.data.main.protocol.UserInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface MeView extends BaseView {

    void getUserInfo(UserInfo userInfo);

    void getUserContent(List<UserContentInfo> userContentInfoList);

    void getUserComment(List<UserCommentInfo> userCommentInfoList);
}
