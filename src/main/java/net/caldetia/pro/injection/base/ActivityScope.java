/*
 * Runtime-retained Dagger scope: a binding marked with it exists once per scoped component
 * instance.
 */
package net.caldetia.pro.injection.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
