/*
 * Factory for CustomerServer. Each get takes a CustomerImpl from its provider, runs it through
 * MainModule.provideCustomerServer, and throws NullPointerException if the module yields null.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.CustomerServer;
import net.caldetia.pro.service.main.imp.CustomerImpl;

public final class MainModule_ProvideCustomerServerFactory implements Factory<CustomerServer> {
    private final MainModule module;

    /**
     * The provider is resolved lazily on every get, not captured once, so each request can get a
     * new CustomerImpl unless that class is scoped.
     */
    private final Provider<CustomerImpl> customerProvider;

    public MainModule_ProvideCustomerServerFactory(
        MainModule module, Provider<CustomerImpl> customerProvider) {
        this.module = module;
        this.customerProvider = customerProvider;
    }

    @Override
    public CustomerServer get() {
        return Preconditions.checkNotNull(
            module.provideCustomerServer(customerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomerServer> create(
        MainModule module, Provider<CustomerImpl> customerProvider) {
        return new MainModule_ProvideCustomerServerFactory(module, customerProvider);
    }
}
