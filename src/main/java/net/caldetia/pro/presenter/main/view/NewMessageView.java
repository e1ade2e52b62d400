/*
 * Callbacks that deliver a list of notice messages and the untyped all-read reply from a
 * presenter.
 */
package net.caldetia.pro.presenter.main.view;

import java.util.List;

import net.caldetia.pro.data.main.protocol.SettingMessageInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface NewMessageView extends BaseView {

    void getNoticeList(List<SettingMessageInfo> settingMessageInfo);

    void getAllRead(Object allRead);
}
