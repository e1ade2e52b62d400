/*
 * Dagger factory for UserRepository: one shared factory instance, but each get() builds a new
 * repository with no arguments.
 */
package net.caldetia.pro.data.other.respository;

import dagger.internal.Factory;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private static final UserRepository_Factory INSTANCE = new UserRepository_Factory();

  @Override
  public UserRepository get() {
    return new UserRepository();
  }

  public static Factory<UserRepository> create() {
    return INSTANCE;
  }
}
