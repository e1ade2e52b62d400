/*
 * Callback contract a presenter uses to push results back to an answer screen: update info,
 * unread-message info, the invite list, the untyped ignore-invite reply and the uploaded-file
 * result, on top of the BaseView methods.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.data.main.protocol.AnswerGroupInfo;
import net.caldetia.pro.data.main.protocol.AnswerUploadFile;
import net.caldetia.pro.data.main.protocol.UnReadMsgInfo;
import net.caldetia.pro.data.main.protocol.UpdateInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface AnswerView extends BaseView {


    void getUpdateSuccess(UpdateInfo updatessInfo);

    void getUnredMsg(UnReadMsgInfo unReadMsgInfo);

    void getIgnoreInvite(Object ignoreInvite);

    void getGetInviteList(AnswerGroupInfo answerGroupInfo);

    void postUploadFilesMultipartBodys(AnswerUploadFile answerUploadFile);
}
