/*
 * Fills the injectable fields of an existing ConsultListPresenter from four Providers held since
 * construction. Each run of injectMembers calls get() on every provider, so repeated injection may
 * hand out new or shared values depending on each Provider's scoping. The presenter can only make
 * requests after this has run.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.ConsultationServer;

public final class ConsultListPresenter_MembersInjector implements MembersInjector<ConsultListPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ConsultationServer> consultationServerProvider;


  public ConsultListPresenter_MembersInjector(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<ConsultationServer> consultationServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.consultationServerProvider = consultationServerProvider;

  }

  /**
   * Static creator taking the same four providers as the constructor.
   */
  public static MembersInjector<ConsultListPresenter> create(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider

      , Provider<ConsultationServer> consultationServerProvider) {
    return new ConsultListPresenter_MembersInjector(lifecycleProvider, contextProvider, activityProvider, consultationServerProvider);
  }

  @Override
  public void injectMembers(ConsultListPresenter instance) {
    // A null presenter is refused with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // consultationServer is the service the presenter calls for getConsultList.
    instance.consultationServer = consultationServerProvider.get();

  }

}
