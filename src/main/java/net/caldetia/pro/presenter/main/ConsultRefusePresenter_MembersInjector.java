/*
 * Sets the injectable fields of an existing ConsultRefusePresenter from four Providers kept since
 * construction. Every call to injectMembers asks each provider again with get(), so whether
 * presenters share a value depends on each Provider's scoping. commitRefuse relies on
 * consultationServer and lifecycleProvider, so it must follow injection.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.ConsultationServer;

public final class ConsultRefusePresenter_MembersInjector implements MembersInjector<ConsultRefusePresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ConsultationServer> consultationServerProvider;


  public ConsultRefusePresenter_MembersInjector(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<ConsultationServer> consultationServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.consultationServerProvider = consultationServerProvider;

  }

  /**
   * Static creator taking the same four providers as the constructor.
   */
  public static MembersInjector<ConsultRefusePresenter> create(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider

      , Provider<ConsultationServer> consultationServerProvider) {
    return new ConsultRefusePresenter_MembersInjector(lifecycleProvider, contextProvider, activityProvider, consultationServerProvider);
  }

  @Override
  public void injectMembers(ConsultRefusePresenter instance) {
    // A null presenter fails here with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // consultationServer is the service whose commitRefuse call the presenter runs.
    instance.consultationServer = consultationServerProvider.get();

  }

}
