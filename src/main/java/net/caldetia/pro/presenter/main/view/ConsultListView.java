/*
 * Single callback that hands a list of consultation beans from a presenter to its view.
 */
package net.caldetia.pro.presenter.main.view;

import java.util.List;

import net.caldetia.pro.data.main.protocol.ConsultationInfoBean;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface ConsultListView extends BaseView {

    void getConsultList(List<ConsultationInfoBean> consultationInfoBeans);
}
