/*
 * Supplies OtherRespository to Dagger: create() returns the single shared factory, and each get()
 * call builds a fresh repository.
 */
package net.caldetia.pro.data.main.respository;

import dagger.internal.Factory;

/**
 * 设置与消息仓库代理类
 */

public final class OtherRespository_Factory implements Factory<OtherRespository> {
  private static final OtherRespository_Factory INSTANCE = new OtherRespository_Factory();

  @Override
  public OtherRespository get() {
    return new OtherRespository();
  }

  public static Factory<OtherRespository> create() {
    return INSTANCE;
  }
}
