/*
 * Two-value choice, CachePolicyNormal or CachePolicyFirst, with ordinals 0 and 1.
 */
package com.brivitro.framework.original.core.config;

public enum ZOriginalRNCachePolicy {

    CachePolicyNormal,
    CachePolicyFirst;

}
