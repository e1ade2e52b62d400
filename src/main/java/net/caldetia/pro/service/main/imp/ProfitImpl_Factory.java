/*
 * Produces ProfitImpl objects: get() builds a fresh instance with the no-argument constructor and
 * returns it only after the members injector has set its repository, so nothing is cached across
 * calls.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfitImpl_Factory implements Factory<ProfitImpl> {
  private final MembersInjector<ProfitImpl> profitImplMembersInjector;

  public ProfitImpl_Factory(MembersInjector<ProfitImpl> profitImplMembersInjector) {
    this.profitImplMembersInjector = profitImplMembersInjector;
  }

  @Override
  public ProfitImpl get() {
    return MembersInjectors.injectMembers(profitImplMembersInjector, new ProfitImpl());
  }

  public static Factory<ProfitImpl> create(
      MembersInjector<ProfitImpl> profitImplMembersInjector) {
    return new ProfitImpl_Factory(profitImplMembersInjector);
  }
}
