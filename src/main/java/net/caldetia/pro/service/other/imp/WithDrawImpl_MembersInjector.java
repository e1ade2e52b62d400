/*
 * Dagger members injector for WithDrawImpl: it takes a WithDrawRepository from its Provider and
 * writes it into the instance's package-private field, through injectMembers or the static helper.
 */
package net.caldetia.pro.service.other.imp;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.data.other.respository.WithDrawRepository;

public final class WithDrawImpl_MembersInjector implements MembersInjector<WithDrawImpl> {
  private final Provider<WithDrawRepository> mWithDrawRepositoryProvider;

  public WithDrawImpl_MembersInjector(Provider<WithDrawRepository> mWithDrawRepositoryProvider) {
    this.mWithDrawRepositoryProvider = mWithDrawRepositoryProvider;
  }

  public static MembersInjector<WithDrawImpl> create(Provider<WithDrawRepository> mWithDrawRepositoryProvider) {
    return new WithDrawImpl_MembersInjector(mWithDrawRepositoryProvider);
  }

  @Override
  public void injectMembers(WithDrawImpl instance) {
    // A null target is refused with a descriptive message before any Provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWithDrawRepository = mWithDrawRepositoryProvider.get();
  }

  /**
   * Static form used with a bare Provider; with no null check, a null instance throws a plain
   * NullPointerException at the assignment.
   */
  public static void injectMWithDrawRepository(WithDrawImpl instance, Provider<WithDrawRepository> mWithDrawRepositoryProvider) {
    instance.mWithDrawRepository = mWithDrawRepositoryProvider.get();
  }
}
