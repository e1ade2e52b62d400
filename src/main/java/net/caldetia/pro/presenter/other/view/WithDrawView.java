/*
 * View callback that receives a withdrawal call's untyped Object result.
 */
package net.caldetia.pro.presenter.other.view;

import net.caldetia.pro.presenter.base.view.BaseView;

public interface WithDrawView extends BaseView {
    void withDrawSuccess(Object model);
}
