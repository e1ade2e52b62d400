/*
 * Fills an AuthenticationActivity's mPresenter field from an AuthenticationPresenter Provider. The
 * provider is called once per injectMembers call, and a null activity throws NullPointerException
 * before the provider is touched.
 */
package net.caldetia.pro.ui.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.other.AuthenticationPresenter;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  private final Provider<AuthenticationPresenter> mPresenterProvider;

  public AuthenticationActivity_MembersInjector(
      Provider<AuthenticationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AuthenticationActivity> create(
      Provider<AuthenticationPresenter> mPresenterProvider) {
    return new AuthenticationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
