package com.brivitro.framework.zrn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 React Java 模块的类
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ReactJavaModule {
}
