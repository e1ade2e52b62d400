/*
 * Callbacks that deliver settings info, the save result as a string and the untyped outLogin
 * reply.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.data.main.protocol.SettingInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface SettingView extends BaseView {

    void getSet(SettingInfo settingInfo);

    void getSaveSet(String info);

    void outLogin(Object out);
}
