/*
 * Builds download requests on top of GET handling. Each execute first encodes any params into the
 * URL with appendParams, then builds a DownLoadRequest from the builder's fields and runs it,
 * either through a callback or synchronously returning the Response.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.DownLoadRequest;

import java.io.IOException;

import okhttp3.Response;

public class DownLoadBuilder extends GetBuilder {
    @Override
    public void execute(Callback callback) {
        if (params != null) {
            url = appendParams(url, params);
        }
        new DownLoadRequest(url, tag, params, headers, isSingle, iSingleKey, cache).build(callback);
    }

    @Override
    public Response execute() throws IOException {
        if (params != null) {
            url = appendParams(url, params);
        }
        return new DownLoadRequest(url, tag, params, headers, isSingle, iSingleKey, cache).build();
    }
}
