/*
 * Dagger module that exposes the application object as the app-wide singleton Context.
 */
package net.caldetia.pro.injection.base.module;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import net.caldetia.pro.common.BaseApplication;

@dagger.Module
public class AppModule {
    private BaseApplication context;

    /**
     * Whatever application is passed in here is the Context that every injection resolves to.
     */
    public AppModule(BaseApplication context) {
        this.context = context;
    }

    //******
    //提供了一个到 Context 的实例
    //此实例是全局范围内的，生命周期伴随着 Application，使用 Singleton 注解限定它的生命周期
    //******
    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

}
