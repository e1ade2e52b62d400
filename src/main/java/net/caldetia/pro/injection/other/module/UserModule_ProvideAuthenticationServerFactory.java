/*
 * Supplies AuthenticationServer by taking an AuthenticationImpl from its provider and passing it
 * through UserModule.provideAuthenticationServer. The component obtains the factory through create
 * and keeps it as a Provider. Each get call runs the whole chain again.
 */
package net.caldetia.pro.injection.other.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.other.AuthenticationServer;
import net.caldetia.pro.service.other.imp.AuthenticationImpl;

public final class UserModule_ProvideAuthenticationServerFactory
    implements Factory<AuthenticationServer> {
  private final UserModule module;

  private final Provider<AuthenticationImpl> authenticationProvider;

  public UserModule_ProvideAuthenticationServerFactory(
      UserModule module, Provider<AuthenticationImpl> authenticationProvider) {
    this.module = module;
    this.authenticationProvider = authenticationProvider;
  }

  /**
   * The implementation is fetched first and then handed to the module. A null result is turned
   * into a NullPointerException, so callers never receive null.
   */
  @Override
  public AuthenticationServer get() {
    return Preconditions.checkNotNull(
        module.provideAuthenticationServer(authenticationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory, so the component depends only on the interface.
   */
  public static Factory<AuthenticationServer> create(
      UserModule module, Provider<AuthenticationImpl> authenticationProvider) {
    return new UserModule_ProvideAuthenticationServerFactory(module, authenticationProvider);
  }
}
