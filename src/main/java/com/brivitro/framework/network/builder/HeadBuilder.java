/*
 * Reuses GET parameter handling but sends a HEAD request through OtherRequest, with no body or
 * content. Unlike GetBuilder, execute does not append params to the URL; the raw params map goes
 * to OtherRequest instead.
 */
package com.brivitro.framework.network.builder;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.OtherRequest;

import java.io.IOException;

import okhttp3.Response;

public class HeadBuilder extends GetBuilder {

    @Override
    public void execute(Callback callback) {
        new OtherRequest(null, null, "HEAD", url, tag, params, headers, isSingle, iSingleKey, cache).build(callback);
    }

    @Override
    public Response execute() throws IOException {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, isSingle, iSingleKey, cache).build();
    }
}
