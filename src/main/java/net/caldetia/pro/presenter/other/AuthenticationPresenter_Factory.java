/*
 * Builds AuthenticationPresenter objects for Dagger. Each get() call constructs a new presenter
 * and runs the stored members injector on it, so callers always receive a presenter whose server
 * and base fields are already set.
 */
package net.caldetia.pro.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AuthenticationPresenter_Factory
    implements Factory<AuthenticationPresenter> {
  private final MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector;

  public AuthenticationPresenter_Factory(
      MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector) {
    this.authenticationPresenterMembersInjector = authenticationPresenterMembersInjector;
  }

  @Override
  public AuthenticationPresenter get() {
    // The empty constructor runs first, and the injector assigns the fields afterwards, so the
    // fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        authenticationPresenterMembersInjector, new AuthenticationPresenter());
  }

  public static Factory<AuthenticationPresenter> create(
      MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector) {
    return new AuthenticationPresenter_Factory(authenticationPresenterMembersInjector);
  }
}
