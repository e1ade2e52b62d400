/*
 * Dagger members injector for ConsultRefuseActivity: it keeps a presenter provider and, when
 * injectMembers runs, writes the provider's result into the activity's mPresenter field.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.ConsultRefusePresenter;

public final class ConsultRefuseActivity_MembersInjector implements MembersInjector<ConsultRefuseActivity> {
  private final Provider<ConsultRefusePresenter> mPresenterProvider;

  public ConsultRefuseActivity_MembersInjector(
      Provider<ConsultRefusePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultRefuseActivity> create(
      Provider<ConsultRefusePresenter> mPresenterProvider) {
    return new ConsultRefuseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultRefuseActivity instance) {
    // Injecting into a null activity is reported at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
