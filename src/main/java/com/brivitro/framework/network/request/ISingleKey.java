/*
 * Lets a caller choose the key; HttpRequest.getSingleKey uses the URL when no key is given.
 */
package com.brivitro.framework.network.request;

/**
 * Names the key under which equal requests are merged (single requests) and cached.
 */
public interface ISingleKey {
    String getSingleKey(RequestCall requestCall);
}
