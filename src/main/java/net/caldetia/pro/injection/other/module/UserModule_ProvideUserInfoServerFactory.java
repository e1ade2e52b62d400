/*
 * Supplies UserInfoServer by taking a UserInfoImpl from its provider and passing it through
 * UserModule.provideUserInfoServer. The component builds the factory through create, and each get
 * call re-runs the chain.
 */
package net.caldetia.pro.injection.other.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.other.UserInfoServer;
import net.caldetia.pro.service.other.imp.UserInfoImpl;

public final class UserModule_ProvideUserInfoServerFactory implements Factory<UserInfoServer> {
  private final UserModule module;

  private final Provider<UserInfoImpl> userInfoProvider;

  public UserModule_ProvideUserInfoServerFactory(
      UserModule module, Provider<UserInfoImpl> userInfoProvider) {
    this.module = module;
    this.userInfoProvider = userInfoProvider;
  }

  /**
   * If the module method returns null, checkNotNull throws a NullPointerException with the message
   * below instead of returning it.
   */
  @Override
  public UserInfoServer get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoServer(userInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoServer> create(
      UserModule module, Provider<UserInfoImpl> userInfoProvider) {
    return new UserModule_ProvideUserInfoServerFactory(module, userInfoProvider);
  }
}
