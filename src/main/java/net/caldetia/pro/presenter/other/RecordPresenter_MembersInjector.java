package net.caldetia.pro.presenter.other;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.other.WithDrawServer;

/**
 * Injects a RecordPresenter's inherited lifecycle provider, context and activity, plus its
 * WithDrawServer, from four providers stored at construction. Every injectMembers call queries
 * each provider again rather than reusing earlier values.
 */
public final class RecordPresenter_MembersInjector
    implements MembersInjector<RecordPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<WithDrawServer> serverProvider;

  public RecordPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<WithDrawServer> serverProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.serverProvider = serverProvider;
  }

  public static MembersInjector<RecordPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<WithDrawServer> serverProvider) {
    return new RecordPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, serverProvider);
  }

  @Override
  public void injectMembers(RecordPresenter instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    // The target field is named server, and it is assigned directly, so it must stay accessible
    // from this package.
    instance.server = serverProvider.get();
  }

}
