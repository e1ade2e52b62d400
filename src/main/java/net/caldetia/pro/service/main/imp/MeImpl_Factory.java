/*
 * Returns a new MeImpl from each get(), built with the no-argument constructor and passed through
 * the members injector so that its repository is set before the caller sees it.
 */
package net.caldetia.pro.service.main.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MeImpl_Factory implements Factory<MeImpl> {
  private final MembersInjector<MeImpl> meImplMembersInjector;

  public MeImpl_Factory(MembersInjector<MeImpl> meImplMembersInjector) {
    this.meImplMembersInjector = meImplMembersInjector;
  }

  @Override
  public MeImpl get() {
    return MembersInjectors.injectMembers(meImplMembersInjector, new MeImpl());
  }

  public static Factory<MeImpl> create(MembersInjector<MeImpl> meImplMembersInjector) {
    return new MeImpl_Factory(meImplMembersInjector);
  }
}
