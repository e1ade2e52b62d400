/*
 * Fills a CustomerPresenter's injectable fields from four Providers kept since construction.
 * CustomerPresenter itself declares only customerServer among these fields, so the lifecycle
 * provider, context and activity go into fields it inherits. customerServer is set last, and
 * create only wraps the constructor.
 */
package net.caldetia.pro.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.main.CustomerServer;

public final class CustomerPresenter_MembersInjector implements MembersInjector<CustomerPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<CustomerServer> customerServerProvider;

  public CustomerPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<CustomerServer> customerServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.customerServerProvider = customerServerProvider;
  }

  public static MembersInjector<CustomerPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<CustomerServer> customerServerProvider) {
    return new CustomerPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, customerServerProvider);
  }

  @Override
  public void injectMembers(CustomerPresenter instance) {
    if (instance == null) {
      // Null fails at once with a clear message, before any provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injectMembers call, so injecting two presenters calls get()
    // twice on each.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.customerServer = customerServerProvider.get();
  }
}
