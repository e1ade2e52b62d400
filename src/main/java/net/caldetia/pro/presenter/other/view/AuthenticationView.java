/*
 * View callback that receives a StatusInfo result, plus BaseView's loading and error callbacks.
 */
package net.caldetia.pro.presenter.other.view;

import net.caldetia.pro.data.other.protocol.StatusInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface AuthenticationView extends BaseView {
    void getGetAdStatus(StatusInfo model);
}
