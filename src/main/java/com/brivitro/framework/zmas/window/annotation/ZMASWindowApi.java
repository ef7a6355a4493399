/*
 * Marks a class as an API package under a name; kept in class files but not visible by reflection
 * at runtime.
 */
package com.brivitro.framework.zmas.window.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ZMASWindowApi {

    /**
     * 当前类使用的功能包名称
     */
    String name() default "";

}
