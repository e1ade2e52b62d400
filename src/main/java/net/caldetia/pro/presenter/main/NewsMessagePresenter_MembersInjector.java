/*
 * Injects NewsMessagePresenter fields from four Providers stored at construction time. The static
 * create method only forwards to the constructor. injectMembers refuses a null target, then reads
 * each provider once and writes lifecycleProvider, context, activity and newsMessageServer in that
 * order. Both request methods of the presenter use newsMessageServer and lifecycleProvider, so
 * injection has to happen before either is called.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.NewsMessageServer;

public final class NewsMessagePresenter_MembersInjector implements MembersInjector<NewsMessagePresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<NewsMessageServer> newsMessageServerProvider;

  public NewsMessagePresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<NewsMessageServer> newsMessageServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.newsMessageServerProvider = newsMessageServerProvider;
  }

  public static MembersInjector<NewsMessagePresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<NewsMessageServer> newsMessageServerProvider) {
    return new NewsMessagePresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, newsMessageServerProvider);
  }

  @Override
  public void injectMembers(NewsMessagePresenter instance) {
    // Throwing before any assignment means a failed call consults no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // newsMessageServer is declared on NewsMessagePresenter; the other three fields come from its
    // superclasses.
    instance.newsMessageServer = newsMessageServerProvider.get();
  }
}
