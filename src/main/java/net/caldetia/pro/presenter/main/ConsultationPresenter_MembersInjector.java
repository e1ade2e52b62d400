/*
 * Assigns the four injectable fields of a ConsultationPresenter, acting as its Dagger
 * MembersInjector. The constructor or the static create method stores one javax.inject Provider
 * per field, and injectMembers later pulls a value from each and writes it into the presenter. The
 * presenter object must already exist, and its fields hold nothing from these providers until
 * injectMembers has run.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.ConsultationServer;

public final class ConsultationPresenter_MembersInjector implements MembersInjector<ConsultationPresenter> {
  /**
   * Providers are stored, not resolved, so nothing is fetched until injectMembers runs.
   */
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ConsultationServer> consultationServerProvider;

  public ConsultationPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<ConsultationServer> consultationServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.consultationServerProvider = consultationServerProvider;
  }

  public static MembersInjector<ConsultationPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<ConsultationServer> consultationServerProvider) {
    return new ConsultationPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, consultationServerProvider);
  }

  @Override
  public void injectMembers(ConsultationPresenter instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.consultationServer = consultationServerProvider.get();
  }
}
