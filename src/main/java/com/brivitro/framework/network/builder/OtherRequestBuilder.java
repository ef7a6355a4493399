/*
 * Builds a request whose HTTP method string is fixed at construction, with an optional body given
 * either as a ready RequestBody or as raw string content. Both execute paths hand the same fields
 * to OtherRequest, which decides how body and content are used. Params are passed as-is and are
 * not added to the URL.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.OtherRequest;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.Response;

public class OtherRequestBuilder extends HttpRequestBuilder<OtherRequestBuilder> {
    private RequestBody requestBody;
    private String content;
    private String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * Stores content separately from requestBody; setting one does not clear the other, and both
     * reach OtherRequest.
     */
    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    public void execute(Callback callback) {
        new OtherRequest(requestBody, content, method, url, tag, params, headers, isSingle, iSingleKey, cache).build(callback);
    }

    @Override
    public Response execute() throws IOException {
        return new OtherRequest(requestBody, content, method, url, tag, params, headers, isSingle, iSingleKey, cache).build();
    }
}
