package net.caldetia.pro.presenter.other;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.caldetia.pro.service.other.UserInfoServer;

/**
 * Sets a UserInfoPresenter's inherited lifecycle provider, context and activity, plus its
 * UserInfoServer, from four providers kept since construction. Each injectMembers call asks all
 * four again, so sharing between presenters depends on the providers' scoping.
 */
public final class UserInfoPresenter_MembersInjector
    implements MembersInjector<UserInfoPresenter> {
  private final Provider<LifecycleProvider> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<UserInfoServer> userInfoServerProvider;

  public UserInfoPresenter_MembersInjector(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<UserInfoServer> userInfoServerProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.userInfoServerProvider = userInfoServerProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<LifecycleProvider> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<UserInfoServer> userInfoServerProvider) {
    return new UserInfoPresenter_MembersInjector(
        lifecycleProvider, contextProvider, activityProvider, userInfoServerProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // A null target throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so the four fields must remain assignable from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.userInfoServer = userInfoServerProvider.get();
  }

}
