/*
 * Provides CustomerRespository for Dagger: create() returns one shared factory, and get() returns
 * a new, empty repository on each call.
 */
package net.caldetia.pro.data.main.respository;

import dagger.internal.Factory;

/**
 * 问诊代理类
 *
 */

public final class CustomerRespository_Factory implements Factory<CustomerRespository> {
    private static final CustomerRespository_Factory INSTANCE = new CustomerRespository_Factory();

    @Override
    public CustomerRespository get() {
        return new CustomerRespository();
    }

    public static Factory<CustomerRespository> create() {
        return INSTANCE;
    }
}
