/*
 * Factory for SettingServer. Each get asks for a SettingImpl, passes it through
 * MainModule.provideSettingServer, and rejects a null return with a NullPointerException.
 */
package net.caldetia.pro.injection.main.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.caldetia.pro.service.main.SettingServer;
import net.caldetia.pro.service.main.imp.SettingImpl;

public final class MainModule_ProvideSettingServerFactory implements Factory<SettingServer> {
    private final MainModule module;

    /**
     * The provider is called on each get instead of once, so a new SettingImpl can come back per
     * request unless SettingImpl is scoped.
     */
    private final Provider<SettingImpl> settingProvider;

    public MainModule_ProvideSettingServerFactory(
        MainModule module, Provider<SettingImpl> settingProvider) {
        this.module = module;
        this.settingProvider = settingProvider;
    }

    @Override
    public SettingServer get() {
        return Preconditions.checkNotNull(
            module.provideSettingServer(settingProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingServer> create(
        MainModule module, Provider<SettingImpl> settingProvider) {
        return new MainModule_ProvideSettingServerFactory(module, settingProvider);
    }
}
