/*
 * Builds the object graph for LoginActivity and AuthenticationActivity from a UserModule and a
 * parent ActivityComponent. The Builder collects both and fills in a default UserModule, and the
 * constructor wires every Provider and MembersInjector once, in initialize. Activity, Context and
 * LifecycleProvider are pulled from the ActivityComponent through three small adapter providers.
 * Repositories, service implementations and presenters come from their factories. Each inject call
 * hands the activity to its members injector, which asks a presenter provider for a presenter
 * whose own fields are filled from the same shared providers.
 */
package net.caldetia.pro.injection.other.component;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.data.other.respository.UserRepository_Factory;
import net.caldetia.pro.injection.base.component.ActivityComponent;
import net.caldetia.pro.injection.other.module.UserModule;
import net.caldetia.pro.injection.other.module.UserModule_ProvideAuthenticationServerFactory;
import net.caldetia.pro.injection.other.module.UserModule_ProvideUserInfoServerFactory;
import net.caldetia.pro.presenter.other.AuthenticationPresenter;
import net.caldetia.pro.presenter.other.AuthenticationPresenter_Factory;
import net.caldetia.pro.presenter.other.AuthenticationPresenter_MembersInjector;
import net.caldetia.pro.presenter.other.UserInfoPresenter;
import net.caldetia.pro.presenter.other.UserInfoPresenter_Factory;
import net.caldetia.pro.presenter.other.UserInfoPresenter_MembersInjector;
import net.caldetia.pro.service.other.AuthenticationServer;
import net.caldetia.pro.service.other.UserInfoServer;
import net.caldetia.pro.service.other.imp.AuthenticationImpl;
import net.caldetia.pro.service.other.imp.AuthenticationImpl_Factory;
import net.caldetia.pro.service.other.imp.AuthenticationImpl_MembersInjector;
import net.caldetia.pro.service.other.imp.UserInfoImpl;
import net.caldetia.pro.service.other.imp.UserInfoImpl_Factory;
import net.caldetia.pro.service.other.imp.UserInfoImpl_MembersInjector;
import net.caldetia.pro.ui.other.AuthenticationActivity;
import net.caldetia.pro.ui.other.AuthenticationActivity_MembersInjector;
import net.caldetia.pro.ui.other.LoginActivity;
import net.caldetia.pro.ui.other.LoginActivity_MembersInjector;

public final class DaggerUserComponent implements UserComponent {
  /**
   * These fields are assigned only in initialize and only read afterwards, so the wiring is fixed
   * for the life of each component instance.
   */
  private Provider<Activity> activityProvider;

  private Provider<Context> contextProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private Provider<LifecycleProvider> lifecycleProvider;

  private Provider<UserInfoServer> provideUserInfoServerProvider;

  private MembersInjector<UserInfoImpl> userInfoImplMembersInjector;

  private Provider<UserInfoImpl> userInfoImplProvider;

  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<AuthenticationPresenter> authenticationPresenterProvider;

  private Provider<AuthenticationServer> provideAuthenticationServerProvider;

  private Provider<AuthenticationImpl> authenticationImplProvider;

  private MembersInjector<AuthenticationImpl> authenticationImplMembersInjector;

  private MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector;

  private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  /**
   * The constructor is private, so a component can only come from Builder.build, which has already
   * checked that an ActivityComponent was supplied.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call captures the provider fields as they are at that
   * moment. A dependency's field must be assigned before the line that passes it. For example,
   * moving the provideUserInfoServerProvider assignment above userInfoImplProvider would hand a
   * null provider to the module factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.lifecycleProvider =
        new ActivityComponentLifecycleProvider(builder.activityComponent);

    this.contextProvider =
        new ActivityComponentContextProvider(builder.activityComponent);

    this.activityProvider =
        new ActivityComponentActivityProvider(builder.activityComponent);

    // UserRepository_Factory.create() is called once per chain, here and again for
    // AuthenticationImpl, instead of being kept in a shared field.
    this.userInfoImplMembersInjector =
        UserInfoImpl_MembersInjector.create(UserRepository_Factory.create());

    this.userInfoImplProvider =
        UserInfoImpl_Factory.create(userInfoImplMembersInjector);

    // builder.userModule cannot be null at this point, because build substitutes a new UserModule
    // when none was set.
    this.provideUserInfoServerProvider =
        UserModule_ProvideUserInfoServerFactory.create(builder.userModule, userInfoImplProvider);

    // The arguments are the three parent-component adapters plus the user-info server. The
    // authentication presenter below reuses the same three adapter instances.
    this.userInfoPresenterMembersInjector =
        UserInfoPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            activityProvider,
            provideUserInfoServerProvider);

    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(userInfoPresenterMembersInjector);

    // LoginActivity is wired only to a UserInfoPresenter, and AuthenticationActivity further down
    // only to an AuthenticationPresenter, so neither activity sees the other's chain.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(userInfoPresenterProvider);

    this.authenticationImplMembersInjector =
          AuthenticationImpl_MembersInjector.create(UserRepository_Factory.create());

    this.authenticationImplProvider =
          AuthenticationImpl_Factory.create(authenticationImplMembersInjector);

    this.provideAuthenticationServerProvider =
          UserModule_ProvideAuthenticationServerFactory.create(
              builder.userModule, authenticationImplProvider);

    this.authenticationPresenterMembersInjector =
          AuthenticationPresenter_MembersInjector.create(
              lifecycleProvider, contextProvider, activityProvider,
                  provideAuthenticationServerProvider);

    this.authenticationPresenterProvider =
          AuthenticationPresenter_Factory.create(authenticationPresenterMembersInjector);

    this.authenticationActivityMembersInjector =
          AuthenticationActivity_MembersInjector.create(authenticationPresenterProvider);

  }

  /**
   * Delegates to the members injector built in initialize; calling it again on the same activity
   * repeats the injection through the same providers.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    authenticationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null through Preconditions.checkNotNull, so a field can stay null only
   * when its setter is never called.
   */
  public static final class Builder {
    private UserModule userModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * UserModule holds no state, so a default instance can stand in. An ActivityComponent has no
     * default, so a missing activityComponent(...) call fails here with IllegalStateException
     * instead of later, during injection.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Calls the parent's lifecycleProvider() on every get instead of caching the result. A null from
   * the parent becomes a NullPointerException carrying the message below.
   */
  private static class ActivityComponentLifecycleProvider implements Provider<LifecycleProvider> {
    private final ActivityComponent activityComponent;

    ActivityComponentLifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider get() {
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the lifecycle adapter, forwarding the parent's context() on each get.
   */
  private static class ActivityComponentContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ActivityComponentContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern again, forwarding the parent's activity() on each get.
   */
  private static class ActivityComponentActivityProvider implements Provider<Activity> {
    private final ActivityComponent activityComponent;

    ActivityComponentActivityProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Activity get() {
      return Preconditions.checkNotNull(
          activityComponent.activity(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
