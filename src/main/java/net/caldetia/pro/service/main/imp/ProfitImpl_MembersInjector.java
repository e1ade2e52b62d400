/*
 * Sets ProfitImpl's repository field from a Provider, calling the Provider on each injection, so
 * whether instances share a repository depends on how that Provider is bound.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.main.respository.ProfitRespository;

public final class ProfitImpl_MembersInjector implements MembersInjector<ProfitImpl> {
  private final Provider<ProfitRespository> profitRespositoryProvider;

  public ProfitImpl_MembersInjector(Provider<ProfitRespository> profitRespositoryProvider) {
    this.profitRespositoryProvider = profitRespositoryProvider;
  }

  public static MembersInjector<ProfitImpl> create(
      Provider<ProfitRespository> profitRespositoryProvider) {
    return new ProfitImpl_MembersInjector(profitRespositoryProvider);
  }

  @Override
  public void injectMembers(ProfitImpl instance) {
    // The explicit null check gives a clear message instead of a bare exception from the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profitRespository = profitRespositoryProvider.get();
  }

  /**
   * Unguarded static form: a null instance throws a NullPointerException, but only after the
   * Provider has been called.
   */
  public static void injectProfitRespository(
      ProfitImpl instance, Provider<ProfitRespository> profitRespositoryProvider) {
    instance.profitRespository = profitRespositoryProvider.get();
  }
}
