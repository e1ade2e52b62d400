/*
 * Dagger members injector that writes a SettingPresenter from its provider into SettingActivity's
 * mPresenter.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.SettingPresenter;

/**
 * Sets the presenter field on a SettingActivity. Each injectMembers call asks the provider again.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity fails here, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter must be a non-private field; the activity gets whatever object this provider
    // returns, new or shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
