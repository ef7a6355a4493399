/*
 * Two-value choice, PRIORITY or DEFAULT, with ordinals 0 and 1.
 */
package com.brivitro.framework.original.core.config;

public enum ZOriginalH5CachePolicy {

    PRIORITY,
    DEFAULT;

}
