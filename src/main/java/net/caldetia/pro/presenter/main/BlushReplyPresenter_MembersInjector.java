/*
 * Sets the injectable fields of an existing BlushReplyPresenter from four Providers kept since
 * construction. Every call to injectMembers asks each provider again, so whether presenters share
 * a value depends on how each Provider is scoped. The presenter's upload needs answerServer, so it
 * must not run before injection.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.AnswerServer;

public final class BlushReplyPresenter_MembersInjector implements MembersInjector<BlushReplyPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AnswerServer> answerServerProvider;


  public BlushReplyPresenter_MembersInjector(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<AnswerServer> answerServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.answerServerProvider = answerServerProvider;

  }

  /**
   * Static creator with the same arguments as the constructor.
   */
  public static MembersInjector<BlushReplyPresenter> create(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider

      , Provider<AnswerServer> answerServerProvider) {
    return new BlushReplyPresenter_MembersInjector(lifecycleProvider, contextProvider, activityProvider, answerServerProvider);
  }

  @Override
  public void injectMembers(BlushReplyPresenter instance) {
    // A null presenter fails here with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // answerServer is the service whose uploadBlush call the presenter enqueues for each upload.
    instance.answerServer = answerServerProvider.get();

  }

}
