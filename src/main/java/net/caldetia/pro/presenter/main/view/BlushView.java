/*
 * View contract that receives a BlushBean list, update info and unread-message info from a
 * presenter, in addition to the BaseView methods.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.data.main.protocol.BlushBean;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface BlushView extends BaseView {

    void getBlushList(BlushBean blushList);

    void getUpdateSuccess(UpdateInfo updatessInfo);

    void getUnredMsg(UnReadMsgInfo unReadMsgInfo);
}
