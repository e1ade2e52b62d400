/*
 * Fills the injectable fields of an existing BlushPresenter from four Providers. The providers are
 * stored when the injector is built. injectMembers calls get() on every one of them each time it
 * runs, so whether two presenters share a value depends on each Provider's own scoping.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.AnswerServer;

public final class BlushPresenter_MembersInjector implements MembersInjector<BlushPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AnswerServer> answerServerProvider;


  public BlushPresenter_MembersInjector(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<AnswerServer> answerServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.answerServerProvider = answerServerProvider;

  }

  /**
   * Same as the constructor; it exists so callers can build the injector through a static method.
   */
  public static MembersInjector<BlushPresenter> create(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider

      , Provider<AnswerServer> answerServerProvider) {
    return new BlushPresenter_MembersInjector(lifecycleProvider, contextProvider, activityProvider, answerServerProvider);
  }

  @Override
  public void injectMembers(BlushPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value, so no provider work
    // is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The lifecycleProvider set here is the one BlushPresenter later passes to ObserverExt.exec
    // with each request.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.answerServer = answerServerProvider.get();

  }

}
