/*
 * Adds no methods to BaseView; it only gives a presenter a distinct view type to bind to.
 */
package net.caldetia.pro.presenter.main.view;

import net.caldetia.pro.presenter.base.view.BaseView;

public interface CustomerView extends BaseView {
}
