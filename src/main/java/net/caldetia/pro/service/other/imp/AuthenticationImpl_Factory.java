/*
 * Dagger factory for AuthenticationImpl: get constructs a fresh instance with the empty
 * constructor and then lets the supplied members injector fill in its UserRepository field.
 */
package net.caldetia.pro.service.other.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AuthenticationImpl_Factory implements Factory<AuthenticationImpl> {
  private final MembersInjector<AuthenticationImpl> authenticationImplMembersInjector;

  public AuthenticationImpl_Factory(MembersInjector<AuthenticationImpl> authenticationImplMembersInjector) {
    this.authenticationImplMembersInjector = authenticationImplMembersInjector;
  }

  @Override
  public AuthenticationImpl get() {
    // Construction and injection happen together in one call; injectMembers hands back the same
    // object it filled, so get never returns an instance with a null repository.
    return MembersInjectors.injectMembers(authenticationImplMembersInjector, new AuthenticationImpl());
  }

  public static Factory<AuthenticationImpl> create(MembersInjector<AuthenticationImpl> authenticationImplMembersInjector) {
    return new AuthenticationImpl_Factory(authenticationImplMembersInjector);
  }
}
