/*
 * Fills a SettingPresenter's fields from four providers: the lifecycle provider, context and
 * activity fields the presenter inherits, and the SettingServer it calls. The providers are
 * captured once in the constructor, and every injectMembers call asks each of them again. Whatever
 * scoping those providers apply therefore decides whether presenters end up sharing the same
 * values.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.SettingServer;

public final class SettingPresenter_MembersInjector
    implements MembersInjector<SettingPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SettingServer> settingServerProvider;

  public SettingPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<SettingServer> settingServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.settingServerProvider = settingServerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<SettingServer> settingServerProvider) {
    return new SettingPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, settingServerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // A null target fails at once with NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are written directly, so lifecycleProvider, context, activity and settingServer
    // must stay assignable from this package; making any of them private would break this class.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.settingServer = settingServerProvider.get();
  }

}
