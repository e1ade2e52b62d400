/*
 * Dagger members injector for AnswerWordPresenter. It holds one Provider per injected field and,
 * on every injectMembers call, asks each provider for a value and writes it into the presenter's
 * non-private field.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.AnswerServer;

/**
 * Fills the four injected fields of the presenter: three from BasePresenter and answerServer.
 */
public final class AnswerWordPresenter_MembersInjector implements MembersInjector<AnswerWordPresenter> {
  /**
   * Source of BasePresenter's lifecycleProvider, which the presenter passes to every exec call.
   */
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AnswerServer> answerServerProvider;

  public AnswerWordPresenter_MembersInjector(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<AnswerServer> answerServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.answerServerProvider = answerServerProvider;
  }

  public static MembersInjector<AnswerWordPresenter> create(Provider<LifecycleProvider> lifecycleProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<AnswerServer> answerServerProvider) {
    return new AnswerWordPresenter_MembersInjector(lifecycleProvider, contextProvider, activityProvider, answerServerProvider);
  }

  @Override
  public void injectMembers(AnswerWordPresenter instance) {
    // A null presenter fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew on each injection, so whether two presenters receive the same object
    // depends on how each provider is bound.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // answerServer is set last, after the three BasePresenter fields.
    instance.answerServer = answerServerProvider.get();
  }
}
