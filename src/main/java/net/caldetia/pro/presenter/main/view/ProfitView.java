/*
 * Single callback that delivers a ProfitInfo result from a presenter to its view.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.data.main.protocol.ProfitInfo;
import net.caldetia.pro.presenter.base.view.BaseView;

public interface ProfitView extends BaseView {

    void getProfitInfo(ProfitInfo profitInfo);
}
