package net.caldetia.pro.injection.base.component;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.Component;

import net.caldetia.pro.injection.base.ActivityScope;
import net.caldetia.pro.injection.base.module.ActivityModule;
import net.caldetia.pro.injection.base.module.LifecycleProviderModule;

/**
 * A component dependency sees only what AppComponent exposes as provision methods, not its whole
 * graph. Anything the activity graph needs from the app level must be listed in AppComponent.
 */
@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class,
                LifecycleProviderModule.class}
)
public interface ActivityComponent {
    //**************
    //提供 Activity 实例和 Context 实例
    //**************
    Activity activity();

    Context context();

    //********
    //暴露 LifecycleProvider，因为子 Component 依赖于 ActivityComponent
    // 所以子 Component 的 Module 也需要 LifecycleProvider 提供对象
    //********
    LifecycleProvider lifecycleProvider();
}
