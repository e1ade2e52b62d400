/*
 * Callbacks that deliver a list of the user's answers and the untyped reply to a delete request.
 */
package net.caldetia.pro.presenter.main.view;

import java.util.List;

import net.caldetia.pro.data.main.protocol.MyAnswerInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface MyAnswerView extends BaseView {

    void getAnswerList(List<MyAnswerInfo> myAnswerInfoList);

    void deleteSuccess(Object deleteSuccess);
}
