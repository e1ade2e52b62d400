/*
 * Dagger members injector that sets WithDrawActivity's mPresenter field from a Provider. It calls
 * the provider once for each injectMembers call, so the presenter's lifetime follows the
 * provider's scoping.
 */
package net.caldetia.pro.ui.other.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.other.WithDrawPresenter;

public final class WithDrawActivity_MembersInjector implements MembersInjector<WithDrawActivity> {
  private final Provider<WithDrawPresenter> mPresenterProvider;

  public WithDrawActivity_MembersInjector(Provider<WithDrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawActivity> create(
      Provider<WithDrawPresenter> mPresenterProvider) {
    return new WithDrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawActivity instance) {
    // A null target is rejected with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
