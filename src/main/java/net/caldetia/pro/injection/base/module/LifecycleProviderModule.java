/*
 * Dagger module that hands out the LifecycleProvider it was built with. It has no scope, but it
 * always returns that one stored object.
 */
package net.caldetia.pro.injection.base.module;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.Provides;

/**
 * 传递 provider
 */
@dagger.Module
public class LifecycleProviderModule {
    private LifecycleProvider lifecycleProvider;

    public LifecycleProviderModule(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public LifecycleProvider provideLifecycleProvider() {
        return lifecycleProvider;
    }
}
