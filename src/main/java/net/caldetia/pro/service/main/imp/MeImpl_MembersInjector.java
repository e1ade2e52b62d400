/*
 * Fills MeImpl's repository field from a Provider, calling get() on the Provider each time
 * injection runs.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.MeRespository;

public final class MeImpl_MembersInjector implements MembersInjector<MeImpl> {
  private final Provider<MeRespository> meRespositoryProvider;

  public MeImpl_MembersInjector(Provider<MeRespository> meRespositoryProvider) {
    this.meRespositoryProvider = meRespositoryProvider;
  }

  public static MembersInjector<MeImpl> create(Provider<MeRespository> meRespositoryProvider) {
    return new MeImpl_MembersInjector(meRespositoryProvider);
  }

  @Override
  public void injectMembers(MeImpl instance) {
    // Null targets are rejected before the Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.meRespository = meRespositoryProvider.get();
  }

  /**
   * Skips the null check, so a null instance throws a bare NullPointerException after the Provider
   * has already been called.
   */
  public static void injectMeRespository(MeImpl instance, Provider<MeRespository> meRespositoryProvider) {
    instance.meRespository = meRespositoryProvider.get();
  }
}
