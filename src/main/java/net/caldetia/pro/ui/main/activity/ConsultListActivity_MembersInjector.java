/*
 * Dagger members injector for ConsultListActivity: it holds a presenter provider and, on
 * injectMembers, stores whatever that provider returns into the activity's mPresenter field.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.ConsultListPresenter;

public final class ConsultListActivity_MembersInjector implements MembersInjector<ConsultListActivity> {
  private final Provider<ConsultListPresenter> mPresenterProvider;

  public ConsultListActivity_MembersInjector(Provider<ConsultListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultListActivity> create(
      Provider<ConsultListPresenter> mPresenterProvider) {
    return new ConsultListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultListActivity instance) {
    // A null activity is rejected up front rather than failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
