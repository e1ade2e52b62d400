/*
 * Declares the Dagger component that injects LoginActivity and AuthenticationActivity, using
 * UserModule bindings plus objects exposed by a parent ActivityComponent; DaggerUserComponent
 * implements it.
 */
package net.caldetia.pro.injection.other.component;

import dagger.Component;

import net.caldetia.pro.injection.base.PerComponentScope;
import net.caldetia.pro.injection.base.component.ActivityComponent;
import net.caldetia.pro.injection.other.module.UserModule;
import net.caldetia.pro.ui.other.AuthenticationActivity;
import net.caldetia.pro.ui.other.LoginActivity;

/**
 * Component life time : 在PerComponentScope scope级别
 * LoginActivity、AuthenticationActivity inject
 */
@PerComponentScope
@Component(dependencies = ActivityComponent.class, modules = {UserModule.class})
public interface UserComponent {
    /**
     * 注入LoginActivity
     * @param activity
     */
    void inject(LoginActivity activity);

    // Injects AuthenticationActivity; the implementation gives it a presenter backed by the
    // AuthenticationServer binding.
    void inject(AuthenticationActivity activity);
}
