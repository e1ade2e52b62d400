package net.caldetia.pro.injection.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * PerComponentScope 标注的对象在同一个 Component 实例中是唯一的
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerComponentScope {
}
