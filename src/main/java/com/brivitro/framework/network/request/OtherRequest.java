/*
 * Sends a request with a method the caller names. buildRequestBody uses the caller's body first,
 * then the content string as UTF-8 text, and then an empty text body for PUT and PATCH.
 * buildRequest sends HEAD with no body and any other method with whatever body was chosen.
 */
package com.brivitro.framework.network.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PUT, PATCH, DELETE or HEAD: the given body, else the content string as plain text.
 */
public class OtherRequest extends HttpRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private final RequestBody requestBody;
    private final String content;
    private final String method;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, Object> params, Map<String, String> headers,
                        boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        super(url, tag, params, headers, isSingle, iSingleKey, cache);
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (requestBody != null) return requestBody;
        if (content != null) return RequestBody.create(content, MEDIA_TYPE_PLAIN);
        // OkHttp requires a body for PUT and PATCH, so an empty one is made when neither a body
        // nor content is given. Other methods, such as DELETE, get null here.
        if ("PUT".equals(method) || "PATCH".equals(method)) return RequestBody.create("", MEDIA_TYPE_PLAIN);
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        // HEAD drops any body built above, because head() takes none. Example: HEAD with content
        // "x" still sends no body.
        if ("HEAD".equals(method)) return builder.head().build();
        // The method strings above are compared case-sensitively, so only the exact upper-case
        // names take those branches.
        return builder.method(method, requestBody).build();
    }
}
