/*
 * Callbacks that pass a consultation record from presenter to view, along with two untyped
 * replies: one for confirmation and one for state.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.data.main.protocol.ConsultationInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface ConsultationView extends BaseView {

    void getConsult(ConsultationInfo consult);

    void confirmConsult(Object confirmConsult);

    void setmConsultState(Object mConsultState);
}
