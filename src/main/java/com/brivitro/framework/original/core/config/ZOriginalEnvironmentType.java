/*
 * Annotation retained at runtime that serves as a table of four environment codes, numbered 0 to
 * 3.
 */
package com.brivitro.framework.original.core.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZOriginalEnvironmentType {

    int FAT  = 1;
    int PRO  = 2;
    int SITE = 3;
    int DEV  = 0;
}
