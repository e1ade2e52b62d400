/*
 * Sets a ProfitFragment's presenter to the value returned by its Provider on each injectMembers
 * call. create builds the same thing as the constructor. A null target throws NullPointerException
 * before the provider is consulted, so the presenter is never read for it.
 */
package net.caldetia.pro.ui.main.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.ProfitPresenter;

public final class ProfitFragment_MembersInjector implements MembersInjector<ProfitFragment> {
  private final Provider<ProfitPresenter> mPresenterProvider;

  public ProfitFragment_MembersInjector(Provider<ProfitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitFragment> create(Provider<ProfitPresenter> mPresenterProvider) {
    return new ProfitFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
