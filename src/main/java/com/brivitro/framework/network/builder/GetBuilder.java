/*
 * Builds GET requests. Parameters gathered through addParams or params are encoded as query-string
 * pairs on the URL just before a GetRequest is created and run, either asynchronously through a
 * callback or synchronously returning the Response. Subclasses reuse appendParams to turn
 * parameters into a query string.
 */
package com.brivitro.framework.network.builder;

import android.net.Uri;

import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.request.GetRequest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

public class GetBuilder extends HttpRequestBuilder<GetBuilder> implements HasParamsable {

    public String appendParams(String url, Map<String, Object> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            Object value = params.get(key);
            // Entries whose value is null are skipped rather than sent as empty values; other
            // values are sent through toString().
            if (value != null) {
                builder.appendQueryParameter(key, value.toString());
            }
        }
        return builder.build().toString();
    }

    @Override
    public void execute(Callback callback) {
        // After the params are folded into url, the same params map is still passed to GetRequest.
        if (params != null) {
            url = appendParams(url, params);
        }
        new GetRequest(url, tag, params, headers, isSingle, iSingleKey, cache).build(callback);
    }

    @Override
    public Response execute() throws IOException {
        if (params != null) {
            url = appendParams(url, params);
        }
        return new GetRequest(url, tag, params, headers, isSingle, iSingleKey, cache).build();
    }

    @Override
    public GetBuilder addParams(String key, Object val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public GetBuilder params(Map<String, Object> params) {
        this.params = params;
        return this;
    }
}
