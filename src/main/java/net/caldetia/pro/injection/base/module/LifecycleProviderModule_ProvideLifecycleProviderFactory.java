/*
 * Factory that resolves LifecycleProvider by asking the module on every get. If the module returns
 * null, it fails at once with a NullPointerException. The static create builds the factory around
 * a module, so a module built without a provider fails only when the provider is first requested.
 */
package net.caldetia.pro.injection.base.module;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProvideLifecycleProviderFactory
    implements Factory<LifecycleProvider> {
    private final LifecycleProviderModule module;

    public LifecycleProviderModule_ProvideLifecycleProviderFactory(LifecycleProviderModule module) {
        this.module = module;
    }

    @Override
    public LifecycleProvider get() {
        return Preconditions.checkNotNull(
            module.provideLifecycleProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LifecycleProvider> create(LifecycleProviderModule module) {
        return new LifecycleProviderModule_ProvideLifecycleProviderFactory(module);
    }
}
