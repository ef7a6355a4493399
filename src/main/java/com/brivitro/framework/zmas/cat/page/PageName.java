/*
 * Runtime-retained class annotation read by PageNameManager through reflection; an empty name or
 * moduleId counts as not set.
 */
package com.brivitro.framework.zmas.cat.page;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PageName {
    String name() default "";

    String moduleId() default "";
}
