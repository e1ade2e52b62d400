package net.caldetia.pro.injection.base.component;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import net.caldetia.pro.injection.base.module.AppModule;

/**
 * Singleton means one Context per AppComponent instance, so the app should build only one.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    //**********
    //AppModule 中提供了 Context，因此 AppComponent 暴露该对象的类型
    //以便于子依赖得到这个 Context 实例
    //**********
    Context context();
}
