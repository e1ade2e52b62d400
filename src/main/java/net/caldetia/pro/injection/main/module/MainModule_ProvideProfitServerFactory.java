/*
 * Factory for ProfitServer. On each get it takes a ProfitImpl from its provider, hands it to
 * MainModule.provideProfitServer, and throws NullPointerException if that returns null.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.ProfitServer;
import net.caldetia.pro.service.main.imp.ProfitImpl;

public final class MainModule_ProvideProfitServerFactory implements Factory<ProfitServer> {
    private final MainModule module;

    /**
     * The provider is held and called on every get, so instance sharing is decided by ProfitImpl's
     * scope, not by this factory.
     */
    private final Provider<ProfitImpl> profitProvider;

    public MainModule_ProvideProfitServerFactory(
        MainModule module, Provider<ProfitImpl> profitProvider) {
        this.module = module;
        this.profitProvider = profitProvider;
    }

    @Override
    public ProfitServer get() {
        return Preconditions.checkNotNull(
            module.provideProfitServer(profitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfitServer> create(
        MainModule module, Provider<ProfitImpl> profitProvider) {
        return new MainModule_ProvideProfitServerFactory(module, profitProvider);
    }
}
