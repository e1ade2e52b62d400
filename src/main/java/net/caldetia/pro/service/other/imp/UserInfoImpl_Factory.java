/*
 * Dagger factory for UserInfoImpl: get builds a new instance and runs the members injector over it
 * before returning it.
 */
package net.caldetia.pro.service.other.imp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoImpl_Factory implements Factory<UserInfoImpl> {
  private final MembersInjector<UserInfoImpl> userInfoImplMembersInjector;

  public UserInfoImpl_Factory(MembersInjector<UserInfoImpl> userInfoImplMembersInjector) {
    this.userInfoImplMembersInjector = userInfoImplMembersInjector;
  }

  @Override
  public UserInfoImpl get() {
    // injectMembers returns the very instance it received, letting construction and field
    // injection stay in one expression.
    return MembersInjectors.injectMembers(userInfoImplMembersInjector, new UserInfoImpl());
  }

  public static Factory<UserInfoImpl> create(MembersInjector<UserInfoImpl> userInfoImplMembersInjector) {
    return new UserInfoImpl_Factory(userInfoImplMembersInjector);
  }
}
