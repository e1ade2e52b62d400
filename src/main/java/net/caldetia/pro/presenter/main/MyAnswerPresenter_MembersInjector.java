/*
 * Sets the dependencies of a MyAnswerPresenter after it has been constructed. Four Providers
 * arrive through the constructor or create and are kept unchanged. Each is asked for one value per
 * injectMembers call, and the values land in lifecycleProvider, context, activity and
 * answerServer.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.AnswerServer;

public final class MyAnswerPresenter_MembersInjector implements MembersInjector<MyAnswerPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Without this value answerServer stays null, and both request methods of MyAnswerPresenter call
   * it once the network check passes.
   */
  private final Provider<AnswerServer> answerServerProvider;

  public MyAnswerPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<AnswerServer> answerServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.answerServerProvider = answerServerProvider;
  }

  public static MembersInjector<MyAnswerPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<AnswerServer> answerServerProvider) {
    return new MyAnswerPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, answerServerProvider);
  }

  @Override
  public void injectMembers(MyAnswerPresenter instance) {
    // Null is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.answerServer = answerServerProvider.get();
  }
}
