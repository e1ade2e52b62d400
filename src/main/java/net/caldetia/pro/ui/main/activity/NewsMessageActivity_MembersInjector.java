/*
 * Dagger members injector for NewsMessageActivity. create wraps a presenter provider, and
 * injectMembers throws NullPointerException for a null activity before it assigns mPresenter.
 */
package net.caldetia.pro.ui.main.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.presenter.main.NewsMessagePresenter;

public final class NewsMessageActivity_MembersInjector implements MembersInjector<NewsMessageActivity> {
  private final Provider<NewsMessagePresenter> mPresenterProvider;

  public NewsMessageActivity_MembersInjector(Provider<NewsMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsMessageActivity> create(
      Provider<NewsMessagePresenter> mPresenterProvider) {
    return new NewsMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once. Whether that gives a new presenter depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
