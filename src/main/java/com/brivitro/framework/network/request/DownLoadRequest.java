/*
 * Sends a download exactly as a plain GET, with no body, and passes every argument straight
 * through to it.
 */
package com.brivitro.framework.network.request;

import java.util.Map;

/**
 * A GET whose body is a file to save; the caller reads the body from the response.
 */
public class DownLoadRequest extends GetRequest {

    public DownLoadRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                           boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        super(url, tag, params, headers, isSingle, iSingleKey, cache);
    }
}
