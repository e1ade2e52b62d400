/*
 * Dagger members injector for UserBlushActivity. It keeps a BlushPresenter provider, and create is
 * a factory for it. injectMembers rejects a null activity with NullPointerException and then fills
 * mPresenter.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.BlushPresenter;

public final class UserBlushActivity_MembersInjector
    implements MembersInjector<UserBlushActivity> {
  private final Provider<BlushPresenter> mPresenterProvider;

  public UserBlushActivity_MembersInjector(Provider<BlushPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserBlushActivity> create(
      Provider<BlushPresenter> mPresenterProvider) {
    return new UserBlushActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserBlushActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes one presenter from the provider. Whether it is shared depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
