/*
 * Dagger factory for WithDrawImpl: get creates a new instance and runs the members injector on it
 * so the repository is set before it is returned.
 */
package net.caldetia.pro.service.other.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithDrawImpl_Factory implements Factory<WithDrawImpl> {
  private final MembersInjector<WithDrawImpl> withDrawImplMembersInjector;

  public WithDrawImpl_Factory(MembersInjector<WithDrawImpl> withDrawImplMembersInjector) {
    this.withDrawImplMembersInjector = withDrawImplMembersInjector;
  }

  @Override
  public WithDrawImpl get() {
    // Returning the result of injectMembers gives back the same instance, now holding a
    // WithDrawRepository.
    return MembersInjectors.injectMembers(withDrawImplMembersInjector, new WithDrawImpl());
  }

  public static Factory<WithDrawImpl> create(MembersInjector<WithDrawImpl> withDrawImplMembersInjector) {
    return new WithDrawImpl_Factory(withDrawImplMembersInjector);
  }
}
