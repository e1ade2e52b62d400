package net.caldetia.pro.common;

import android.app.Application;
import android.content.Context;

import net.caldetia.pro.injection.base.component.AppComponent;
import net.caldetia.pro.injection.base.component.DaggerAppComponent;
import net.caldetia.pro.injection.base.module.AppModule;

/**
 * Application 基类：保存全局 Context，并在启动时创建唯一的 AppComponent
 */
public class BaseApplication extends Application {

    /**
     * Set at the start of onCreate, so it is null before the application is created.
     */
    public static Context context;

    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        initAppInjection();
    }

    /**
     * 初始化 Application 级别的注入
     */
    private void initAppInjection() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }
}
