/*
 * Lets Dagger obtain MeRespository: create() always returns the static INSTANCE, and get()
 * constructs a new repository each call.
 */
package net.caldetia.pro.data.main.respository;

import dagger.internal.Factory;

/**
 * 个人中心代理类
 *
 */

public final class MeRespository_Factory implements Factory<MeRespository> {
  private static final MeRespository_Factory INSTANCE = new MeRespository_Factory();

  @Override
  public MeRespository get() {
    return new MeRespository();
  }

  public static Factory<MeRespository> create() {
    return INSTANCE;
  }
}
