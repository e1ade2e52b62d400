/*
 * Factory for NewsMessageServer. Each get fetches a NewsMessageImpl from its provider, passes it
 * through MainModule.provideNewsMessageServer, and throws NullPointerException when the result is
 * null.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.NewsMessageServer;
import net.caldetia.pro.service.main.imp.NewsMessageImpl;

public final class MainModule_ProvideNewsMessageServerFactory
    implements Factory<NewsMessageServer> {
    private final MainModule module;

    /**
     * The provider is asked on every get rather than once at construction, so each call may yield
     * a different NewsMessageImpl.
     */
    private final Provider<NewsMessageImpl> newsMessageProvider;

    public MainModule_ProvideNewsMessageServerFactory(
        MainModule module, Provider<NewsMessageImpl> newsMessageProvider) {
        this.module = module;
        this.newsMessageProvider = newsMessageProvider;
    }

    @Override
    public NewsMessageServer get() {
        return Preconditions.checkNotNull(
            module.provideNewsMessageServer(newsMessageProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static create wraps the module and the provider without calling either.
     */
    public static Factory<NewsMessageServer> create(
        MainModule module, Provider<NewsMessageImpl> newsMessageProvider) {
        return new MainModule_ProvideNewsMessageServerFactory(module, newsMessageProvider);
    }
}
