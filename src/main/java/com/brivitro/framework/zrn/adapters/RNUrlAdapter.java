package com.brivitro.framework.zrn.adapters;

/**
 * 支持外部设置 RN 的 url 适配
 */

public interface RNUrlAdapter {

    /**
     * Returns the URL to load in place of the given one; the mapping is up to the implementation.
     */
    String url(String url);
}
