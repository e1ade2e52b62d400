/*
 * Sets an AuthenticationPresenter's inherited lifecycle provider, context and activity, plus its
 * AuthenticationServer, from four providers. The providers are stored once at construction. Each
 * injectMembers call then queries all four again, so the providers' own scoping decides whether
 * presenters share instances.
 */
package net.caldetia.pro.presenter.other;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.other.AuthenticationServer;

public final class AuthenticationPresenter_MembersInjector
    implements MembersInjector<AuthenticationPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AuthenticationServer> authenticationServerProvider;

  public AuthenticationPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<AuthenticationServer> authenticationServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.authenticationServerProvider = authenticationServerProvider;
  }

  public static MembersInjector<AuthenticationPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<AuthenticationServer> authenticationServerProvider) {
    return new AuthenticationPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, authenticationServerProvider);
  }

  @Override
  public void injectMembers(AuthenticationPresenter instance) {
    // A null target throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so all four fields must stay non-private and reachable from
    // this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.authenticationServer = authenticationServerProvider.get();
  }

}
