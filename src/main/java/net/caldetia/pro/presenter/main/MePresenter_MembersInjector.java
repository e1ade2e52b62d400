/*
 * Injects MePresenter's dependencies. The constructor keeps four Providers, and injectMembers
 * reads one value from each into the presenter's lifecycleProvider, context, activity and meServer
 * fields. Injection happens after construction, so until it runs meServer is still null.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.MeServer;

public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<MeServer> meServerProvider;

  public MePresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<MeServer> meServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.meServerProvider = meServerProvider;
  }

  public static MembersInjector<MePresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<MeServer> meServerProvider) {
    return new MePresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, meServerProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {
    // The null check runs before any get() call, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // meServer is the only one of these fields declared on MePresenter itself; the other three
    // come from its superclasses.
    instance.meServer = meServerProvider.get();
  }
}
