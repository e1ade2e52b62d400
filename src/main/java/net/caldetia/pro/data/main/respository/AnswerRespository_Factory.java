/*
 * Supplies AnswerRespository to Dagger: create() always returns the one static INSTANCE, while
 * get() builds a new repository on every call.
 */
package net.caldetia.pro.data.main.respository;

import dagger.internal.Factory;

/**
 * 答案仓库代理类
 *
 */

public final class AnswerRespository_Factory implements Factory<AnswerRespository> {
    private static final AnswerRespository_Factory INSTANCE = new AnswerRespository_Factory();

    @Override
    public AnswerRespository get() {
        return new AnswerRespository();
    }

    public static Factory<AnswerRespository> create() {
        return INSTANCE;
    }
}
