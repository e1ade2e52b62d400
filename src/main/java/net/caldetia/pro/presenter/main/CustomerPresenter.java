/*
 * Presenter for a customer view holding an injected CustomerServer and the ObserverExt from
 * getInstance(); it defines no request methods of its own.
 */
package net.caldetia.pro.presenter.main;

import javax.inject.Inject;

import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.presenter.base.BasePresenter;
import net.caldetia.pro.presenter.main.view.CustomerView;
import net.caldetia.pro.service.main.CustomerServer;

public class CustomerPresenter extends BasePresenter<CustomerView> {


    @Inject
    public CustomerServer customerServer;

    public ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public CustomerPresenter() {
    }

}
