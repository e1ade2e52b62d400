/*
 * Single callback that delivers the untyped reply to a committed refusal.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.presenter.base.view.BaseView;

public interface ConsultRefuseView extends BaseView {

    void commitRefuse(Object commitRefuseReason);
}
