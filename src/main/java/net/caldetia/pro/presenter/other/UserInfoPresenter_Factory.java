/*
 * Builds UserInfoPresenter objects for Dagger. Each get() call makes a new presenter and runs the
 * stored members injector on it, so the server and base fields are set before the presenter is
 * returned.
 */
package net.caldetia.pro.presenter.other;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector) {
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
  }

  @Override
  public UserInfoPresenter get() {
    return MembersInjectors.injectMembers(
        userInfoPresenterMembersInjector, new UserInfoPresenter());
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector) {
    return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector);
  }
}
