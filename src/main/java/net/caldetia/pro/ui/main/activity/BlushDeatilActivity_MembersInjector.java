/*
 * Sets the activity's mPresenter from a Provider whenever injectMembers runs. The static create
 * method is a factory that wraps the constructor.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.BlushDetailPresenter;

public final class BlushDeatilActivity_MembersInjector
    implements MembersInjector<BlushDeatilActivity> {
  private final Provider<BlushDetailPresenter> mPresenterProvider;

  public BlushDeatilActivity_MembersInjector(Provider<BlushDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlushDeatilActivity> create(
      Provider<BlushDetailPresenter> mPresenterProvider) {
    return new BlushDeatilActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlushDeatilActivity instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
