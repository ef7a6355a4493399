/*
 * Each setter stores its value and returns this, cast to the subclass type T, so chained calls
 * keep the subclass's own methods available.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.CacheType;
import com.brivitro.framework.network.request.ISingleKey;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Common settings of every ZNet request builder; execute(callback) sends it through ZNet,
 * execute() sends it on the calling thread.
 */
@SuppressWarnings("unchecked")
public abstract class HttpRequestBuilder<T extends HttpRequestBuilder> {
    protected String url;
    protected Object tag;
    /**
     * headers(map) keeps the given map itself, so a later addHeader puts into that same map.
     * addHeader on its own starts an insertion-ordered map.
     */
    protected Map<String, String> headers;
    protected Map<String, Object> params;
    protected boolean isSingle;
    protected ISingleKey iSingleKey;
    /**
     * Never null: cache(null) falls back to NONE.
     */
    protected CacheType cache = CacheType.NONE;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    /** Equal single requests (same single key) in flight at once are sent once and all answered. */
    public T isSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return (T) this;
    }

    /**
     * The key by which single requests are judged equal while isSingle is on.
     */
    public T singleKey(ISingleKey iSingleKey) {
        this.iSingleKey = iSingleKey;
        return (T) this;
    }

    public T cache(CacheType cache) {
        this.cache = cache != null ? cache : CacheType.NONE;
        return (T) this;
    }

    public abstract void execute(Callback callback);

    public abstract Response execute() throws IOException;
}
