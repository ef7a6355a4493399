/*
 * Builds a GET with no body. buildRequestBody yields null and buildRequest only sets the method,
 * so the URL, tag and headers come from what HttpRequest.generateRequest has already put on the
 * builder.
 */
package com.brivitro.framework.network.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends HttpRequest {

    public GetRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                      boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        super(url, tag, params, headers, isSingle, iSingleKey, cache);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // The base wrapRequestBody passes this null on unchanged, and OkHttp's get() takes no
        // body.
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.get().build();
    }
}
