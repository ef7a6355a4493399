/*
 * Pairs a request with its callback and creates the OkHttp Call the first time getCall is called,
 * so the body and any progress wrapper are built only at that point. execute hands the whole
 * object to ZNet.
 */
package com.brivitro.framework.network.request;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;

import okhttp3.Call;

/**
 * One request on its way through ZNet: the request, its callback and the OkHttp call.
 */
public class RequestCall {
    private final HttpRequest okHttpRequest;
    private final Callback callback;
    private Call call;

    public RequestCall(HttpRequest okHttpRequest, Callback callback) {
        this.okHttpRequest = okHttpRequest;
        this.callback = callback;
    }

    public Call getCall() {
        // The call is created once and the same one is returned on every later call.
        if (call == null) {
            call = ZNet.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest(callback));
        }
        return call;
    }

    public Callback getCallback() {
        return callback;
    }

    public HttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public void execute() {
        ZNet.getInstance().execute(this);
    }

    public void cancel() {
        // cancel before getCall has created the call does nothing.
        if (call != null) {
            call.cancel();
        }
    }
}
