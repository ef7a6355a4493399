/*
 * Two cache policies; RNCachePolicyInfo treats only CachePolicyFirst as local-cache-first.
 */
package com.brivitro.framework.zrn.cache.bean;

/**
 * 缓存策略
 **/
public enum RNCachePolicy {
    CachePolicyNormal,
    // 优先本地缓存
    CachePolicyFirst
}
