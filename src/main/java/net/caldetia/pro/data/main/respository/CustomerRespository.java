/*
 * An injectable class with no fields and no methods besides its empty constructor.
 */
package net.caldetia.pro.data.main.respository;

import javax.inject.Inject;

/**
 * 问诊仓库类
 *
 */

public class CustomerRespository {

    @Inject
    public CustomerRespository() {

    }
}
