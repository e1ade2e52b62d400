/*
 * Hands Dagger the activity given at construction; the field is never reassigned, so every request
 * gets that same instance.
 */
package net.caldetia.pro.injection.base.module;

import android.app.Activity;

import dagger.Provides;

/**
 * 提供 Activity 实例。Context 不在这里提供：它来自 AppComponent 暴露的 context()，
 * 在这里再提供一次会成为重复绑定。
 */
@dagger.Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
