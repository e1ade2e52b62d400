/*
 * Fills a LoginActivity's mPresenter field from a UserInfoPresenter Provider, calling the provider
 * on each injection. A null activity throws NullPointerException.
 */
package net.caldetia.pro.ui.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.other.UserInfoPresenter;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
