/*
 * Factory for WithDrawServer. Each get takes a WithDrawImpl from its provider, passes it through
 * MainModule.provideWithDrawServer, and throws NullPointerException if the module returns null.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.other.WithDrawServer;
import net.caldetia.pro.service.other.imp.WithDrawImpl;

public final class MainModule_ProvideWithDrawServerFactory implements Factory<WithDrawServer> {
    private final MainModule module;

    /**
     * The provider is called on every get, not stored as an instance, so whether WithDrawImpl
     * instances are shared follows WithDrawImpl's own scope.
     */
    private final Provider<WithDrawImpl> withDrawProvider;

    public MainModule_ProvideWithDrawServerFactory(
        MainModule module, Provider<WithDrawImpl> withDrawProvider) {
        this.module = module;
        this.withDrawProvider = withDrawProvider;
    }

    @Override
    public WithDrawServer get() {
        return Preconditions.checkNotNull(
            module.provideWithDrawServer(withDrawProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithDrawServer> create(
        MainModule module, Provider<WithDrawImpl> withDrawProvider) {
        return new MainModule_ProvideWithDrawServerFactory(module, withDrawProvider);
    }
}
