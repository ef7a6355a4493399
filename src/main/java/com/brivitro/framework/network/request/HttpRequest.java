/*
 * Holds one request's settings and turns them into an OkHttp Request by a fixed template.
 * generateRequest puts the URL, tag and headers on a builder, asks the subclass for a body, lets
 * wrapRequestBody replace that body, and then has the subclass finish the builder with its method.
 * build(callback) hands the request to ZNet inside a RequestCall, while build() runs it at once,
 * on the calling thread, with the OkHttp client that ZNet holds. The cache mode and single-key
 * getters only report settings; nothing in this file acts on them.
 */
package com.brivitro.framework.network.request;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request as the builders describe it; subclasses give the method and the body.
 */
public abstract class HttpRequest {
    protected final String url;
    protected final Object tag;
    protected final Map<String, Object> params;
    protected final Map<String, String> headers;
    protected final boolean isSingle;
    protected final ISingleKey iSingleKey;
    protected final CacheType cache;

    protected HttpRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                          boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        // Only the URL is checked. Tag, params, headers and key may all be null, so subclasses
        // test params before they use them.
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.isSingle = isSingle;
        this.iSingleKey = iSingleKey;
        // A null cache choice becomes NONE, so getCache never returns null.
        this.cache = cache != null ? cache : CacheType.NONE;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(Request.Builder builder, RequestBody requestBody);

    /** Lets a subclass wrap the body, e.g. to report upload progress. */
    protected RequestBody wrapRequestBody(RequestBody requestBody, Callback callback) {
        return requestBody;
    }

    public Request generateRequest(Callback callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Entries with a null name or value are skipped, because addHeader rejects null.
                // addHeader keeps duplicate names rather than replacing them.
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        // The order matters: the body is built first, then wrapped with the callback, then handed
        // to the subclass to set the method.
        return buildRequest(builder, wrapRequestBody(buildRequestBody(), callback));
    }

    /** Sends the request through ZNet; the result reaches the callback on the main thread. */
    public RequestCall build(Callback callback) {
        // The RequestCall is returned so the caller can cancel it. The OkHttp call itself is made
        // lazily, in RequestCall.getCall.
        RequestCall requestCall = new RequestCall(this, callback);
        requestCall.execute();
        return requestCall;
    }

    /** Sends the request on the calling thread. */
    public Response build() throws IOException {
        // A null callback means no progress wrapper is applied. The caller gets the Response and
        // must close it.
        return ZNet.getInstance().getOkHttpClient().newCall(generateRequest(null)).execute();
    }

    public CacheType getCache() {
        return cache;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /** The key of equal requests: the one the caller names, else the URL. */
    public String getSingleKey(RequestCall requestCall) {
        // Example: two requests with no key to the same URL share that URL as their key, even when
        // their params differ.
        return iSingleKey != null ? iSingleKey.getSingleKey(requestCall) : url;
    }

    public String getUrl() {
        return url;
    }
}
