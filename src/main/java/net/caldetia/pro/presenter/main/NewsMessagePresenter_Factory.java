/*
 * Dagger Factory for NewsMessagePresenter. Every get() call constructs a separate presenter with
 * the no-argument constructor. MembersInjectors.injectMembers then applies the stored injector,
 * which sets newsMessageServer and the inherited fields, and returns that same object.
 */
package net.caldetia.pro.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewsMessagePresenter_Factory implements Factory<NewsMessagePresenter> {
  private final MembersInjector<NewsMessagePresenter> newsMessagePresenterMembersInjector;

  public NewsMessagePresenter_Factory(
      MembersInjector<NewsMessagePresenter> newsMessagePresenterMembersInjector) {
    this.newsMessagePresenterMembersInjector = newsMessagePresenterMembersInjector;
  }

  @Override
  public NewsMessagePresenter get() {
    return MembersInjectors.injectMembers(
        newsMessagePresenterMembersInjector, new NewsMessagePresenter());
  }

  public static Factory<NewsMessagePresenter> create(
      MembersInjector<NewsMessagePresenter> newsMessagePresenterMembersInjector) {
    return new NewsMessagePresenter_Factory(newsMessagePresenterMembersInjector);
  }
}
