/*
 * Dagger factory for WithDrawRepository: create() returns the one shared INSTANCE, and each get()
 * builds a fresh, unscoped repository.
 */
package net.caldetia.pro.data.other.respository;

import dagger.internal.Factory;

public final class WithDrawRepository_Factory implements Factory<WithDrawRepository> {
  private static final WithDrawRepository_Factory INSTANCE = new WithDrawRepository_Factory();

  @Override
  public WithDrawRepository get() {
    return new WithDrawRepository();
  }

  public static Factory<WithDrawRepository> create() {
    return INSTANCE;
  }
}
