/*
 * Fills a WithDrawPresenter's lifecycle provider, context, activity and server fields from four
 * Providers that are held since construction. create is a static factory that only forwards to the
 * constructor. injectMembers calls get() once on each Provider per call, so the Providers' own
 * scoping decides whether presenters share objects.
 */
package net.caldetia.pro.presenter.other;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.other.WithDrawServer;

public final class WithDrawPresenter_MembersInjector
    implements MembersInjector<WithDrawPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<WithDrawServer> serverProvider;

  public WithDrawPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<WithDrawServer> serverProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.serverProvider = serverProvider;
  }

  public static MembersInjector<WithDrawPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<WithDrawServer> serverProvider) {
    return new WithDrawPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, serverProvider);
  }

  @Override
  public void injectMembers(WithDrawPresenter instance) {
    // A null presenter fails with NullPointerException before any Provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so WithDrawPresenter must keep them non-private and
    // reachable from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.server = serverProvider.get();
  }
}
