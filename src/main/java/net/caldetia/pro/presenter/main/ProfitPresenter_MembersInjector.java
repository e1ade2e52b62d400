/*
 * Completes a ProfitPresenter after construction by copying one value from each of four stored
 * Providers into its lifecycleProvider, context, activity and profitServer fields. Nothing is
 * resolved when the injector is built. Values are fetched on every injectMembers call, so
 * injecting two presenters asks each provider twice.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.ProfitServer;

public final class ProfitPresenter_MembersInjector implements MembersInjector<ProfitPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ProfitServer> profitServerProvider;

  public ProfitPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<ProfitServer> profitServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.profitServerProvider = profitServerProvider;
  }

  public static MembersInjector<ProfitPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<ProfitServer> profitServerProvider) {
    return new ProfitPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, profitServerProvider);
  }

  @Override
  public void injectMembers(ProfitPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // getProfitInfo calls profitServer, so on a presenter used before this line runs that field is
    // still null.
    instance.profitServer = profitServerProvider.get();
  }
}
