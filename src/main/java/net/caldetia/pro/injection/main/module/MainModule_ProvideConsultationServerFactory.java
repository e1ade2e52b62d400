/*
 * Factory for ConsultationServer. On every get it pulls a ConsultationImpl from its provider,
 * passes it through MainModule.provideConsultationServer, and rejects a null result with a
 * NullPointerException.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.ConsultationServer;
import net.caldetia.pro.service.main.imp.ConsultationImpl;

public final class MainModule_ProvideConsultationServerFactory
    implements Factory<ConsultationServer> {
    private final MainModule module;

    /**
     * The provider is asked anew on each get instead of once in the constructor, so construction
     * stays cheap and sharing follows ConsultationImpl's own scope.
     */
    private final Provider<ConsultationImpl> consultationProvider;

    public MainModule_ProvideConsultationServerFactory(
        MainModule module, Provider<ConsultationImpl> consultationProvider) {
        this.module = module;
        this.consultationProvider = consultationProvider;
    }

    @Override
    public ConsultationServer get() {
        return Preconditions.checkNotNull(
            module.provideConsultationServer(consultationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static entry takes the module and the provider.
     */
    public static Factory<ConsultationServer> create(
        MainModule module, Provider<ConsultationImpl> consultationProvider) {
        return new MainModule_ProvideConsultationServerFactory(module, consultationProvider);
    }
}
