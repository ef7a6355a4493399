/*
 * Runtime-retained method marker, findable by reflection; ZRouter.callBackWithAssign's doc
 * requires it on called methods.
 */
package com.brivitro.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RouterActivityCallBack {
}
