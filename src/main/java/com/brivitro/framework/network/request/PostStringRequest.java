/*
 * Posts one string as the body with a given media type. The constructor replaces nulls, so
 * buildRequestBody always has both content and a type.
 */
package com.brivitro.framework.network.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST of a string body (JSON, text) with its media type, plain text by default.
 */
public class PostStringRequest extends HttpRequest {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private final String content;
    private final MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                             String content, MediaType mediaType, boolean isSingle, ISingleKey iSingleKey, CacheType cache) {
        super(url, tag, params, headers, isSingle, iSingleKey, cache);
        // Null content becomes an empty string, so the POST always has a body, of length zero in
        // that case.
        this.content = content != null ? content : "";
        // Without a given type, UTF-8 plain text is used. The params are not part of this body.
        this.mediaType = mediaType != null ? mediaType : MEDIA_TYPE_PLAIN;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(content, mediaType);
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
