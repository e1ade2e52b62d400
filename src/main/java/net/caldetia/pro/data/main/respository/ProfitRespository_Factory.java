/*
 * Provides ProfitRespository for Dagger: create() always returns the static INSTANCE, and get()
 * makes a new repository each call.
 */
package net.caldetia.pro.data.main.respository;

import dagger.internal.Factory;

/**
 * 收益仓库代理类
 *
 */

public final class ProfitRespository_Factory implements Factory<ProfitRespository> {
  private static final ProfitRespository_Factory INSTANCE = new ProfitRespository_Factory();

  @Override
  public ProfitRespository get() {
    return new ProfitRespository();
  }

  public static Factory<ProfitRespository> create() {
    return INSTANCE;
  }
}
