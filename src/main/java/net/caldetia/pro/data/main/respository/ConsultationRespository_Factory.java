/*
 * Gives Dagger ConsultationRespository instances: create() always hands out the single static
 * factory, and get() makes a fresh repository each time.
 */
package net.caldetia.pro.data.main.respository;

import dagger.internal.Factory;

/**
 * 咨询仓库代理类
 *
 */

public final class ConsultationRespository_Factory implements Factory<ConsultationRespository> {
    private static final ConsultationRespository_Factory INSTANCE = new ConsultationRespository_Factory();

    @Override
    public ConsultationRespository get() {
        return new ConsultationRespository();
    }

    public static Factory<ConsultationRespository> create() {
        return INSTANCE;
    }
}
