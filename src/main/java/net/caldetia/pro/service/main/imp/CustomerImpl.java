/*
 * Keeps an injected CustomerRespository, filled after construction by its members injector, and
 * the shared ObserverExt, and defines no methods.
 */
package net.caldetia.pro.service.main.imp;

import javax.inject.Inject;

import net.caldetia.pro.data.main.respository.CustomerRespository;
import net.caldetia.pro.ext.ObserverExt;
import net.caldetia.pro.service.main.CustomerServer;

public class CustomerImpl implements CustomerServer {

    @Inject
    CustomerRespository customerRespository;

    private ObserverExt instance = ObserverExt.getInstance();

    @Inject
    public CustomerImpl() {
    }
}
