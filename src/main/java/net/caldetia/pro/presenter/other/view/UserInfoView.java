/*
 * View with two separate callbacks, each receiving a UserInfoBean, plus BaseView's loading and
 * error handling.
 */
package net.caldetia.pro.presenter.other.view;

import net.caldetia.pro.data.other.protocol.UserInfoBean;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface UserInfoView extends BaseView {
    void getAccountLogin(UserInfoBean model);
    void getUserInfo(UserInfoBean model);
}
