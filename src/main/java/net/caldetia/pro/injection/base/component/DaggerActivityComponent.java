/*
 * Assembles the per-screen object graph from three inputs collected by the builder: an
 * ActivityModule, a LifecycleProviderModule and the application-level component. build refuses to
 * proceed unless all three are set. initialize then turns each input into a Provider once, and the
 * three accessors only call those providers. No DoubleCheck wraps them here, so each accessor asks
 * its provider anew on every call.
 */
package net.caldetia.pro.injection.base.component;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.injection.base.module.ActivityModule;
import net.caldetia.pro.injection.base.module.ActivityModule_ProvideActivityFactory;
import net.caldetia.pro.injection.base.module.LifecycleProviderModule;
import net.caldetia.pro.injection.base.module.LifecycleProviderModule_ProvideLifecycleProviderFactory;

/**
 * Built by every BaseMvpActivity and BaseMvpFragment. Activity and LifecycleProvider come from the
 * two modules; Context comes from the AppComponent passed in.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<Context> contextProvider;

  private Provider<LifecycleProvider> provideLifecycleProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory keeps the module and calls provideActivity on each get, throwing
    // NullPointerException if the module returns null.
    this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // Reads appComponent on every get(), like the adapters in the dependent components.
    this.contextProvider = new AppComponentContextProvider(builder.appComponent);

    // Used as built, with no caching wrapper added in this component.
    this.provideLifecycleProvider =
        LifecycleProviderModule_ProvideLifecycleProviderFactory.create(builder.lifecycleProviderModule);
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Context context() {
    // Goes to the AppComponent on every call; with DaggerAppComponent that returns its one cached
    // Context.
    return contextProvider.get();
  }

  @Override
  public LifecycleProvider lifecycleProvider() {
    return provideLifecycleProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Both modules take constructor arguments, so neither has a default. All three inputs must be
     * set, or build() throws IllegalStateException.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (lifecycleProviderModule == null) {
        throw new IllegalStateException(
            LifecycleProviderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at set time, so a null module never reaches
      // build's own checks.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.context() into a Provider. A null return throws NullPointerException.
   */
  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
