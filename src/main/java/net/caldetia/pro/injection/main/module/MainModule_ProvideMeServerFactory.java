/*
 * Factory for MeServer. Each get obtains a MeImpl, passes it through MainModule.provideMeServer,
 * and fails with NullPointerException on a null result.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.MeServer;
import net.caldetia.pro.service.main.imp.MeImpl;

public final class MainModule_ProvideMeServerFactory implements Factory<MeServer> {
    private final MainModule module;

    /**
     * The provider is called on every get, so whether MeImpl instances are reused is decided by
     * MeImpl's own scope.
     */
    private final Provider<MeImpl> meProvider;

    public MainModule_ProvideMeServerFactory(MainModule module, Provider<MeImpl> meProvider) {
        this.module = module;
        this.meProvider = meProvider;
    }

    @Override
    public MeServer get() {
        return Preconditions.checkNotNull(
            module.provideMeServer(meProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MeServer> create(MainModule module, Provider<MeImpl> meProvider) {
        return new MainModule_ProvideMeServerFactory(module, meProvider);
    }
}
