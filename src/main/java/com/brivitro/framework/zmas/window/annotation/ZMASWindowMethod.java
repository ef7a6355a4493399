/*
 * Marks a method as an API callable under name, optionally flagged as front-end triggered; kept in
 * class files only, not at runtime.
 */
package com.brivitro.framework.zmas.window.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface ZMASWindowMethod {
    /**
     * 当前方法名字
     */
    String name();

    /**
     * 是否是前端触发的方法
     */
    boolean event() default false;
}
