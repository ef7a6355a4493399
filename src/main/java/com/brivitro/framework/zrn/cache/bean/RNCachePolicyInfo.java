/*
 * Pairs a cache policy with the local file-system path of a JS bundle, and reports whether that
 * policy prefers the local cache.
 */
package com.brivitro.framework.zrn.cache.bean;

public class RNCachePolicyInfo {
    /**
     * 缓存策略
     */
    public RNCachePolicy cachePolicy;

    /**
     * js bundle 在local file system中的path
     */
    public String localPath;

    public RNCachePolicyInfo(RNCachePolicy cachePolicy, String localPath) {
        this.cachePolicy = cachePolicy;
        this.localPath = localPath;
    }

    /**
     * A null cachePolicy returns false, the same as CachePolicyNormal.
     */
    public boolean isCachePolicyFirst() {
        return cachePolicy == RNCachePolicy.CachePolicyFirst;
    }

    @Override
    public String toString() {
        return "RNCachePolicyInfo{" +
                ", cachePolicy=" + cachePolicy +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
