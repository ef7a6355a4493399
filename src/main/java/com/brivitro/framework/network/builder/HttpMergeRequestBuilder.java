/*
 * Runs several request builders at once and reports their results together once every one has
 * finished. execute reads the target types from the callback's generic superclass and fires each
 * builder with a string callback. Each completion records a success flag, raw body or exception
 * per index in shared maps. After each completion, onResponse2 or onResponse3 checks whether all
 * indexes have reported; if so, it parses each body with Gson into its type and delivers one
 * MergeResponse per request. Only MergeCallBack2 and MergeCallBack3 callbacks receive merged
 * results.
 */
package com.brivitro.framework.network.builder;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.network.callback.MergeCallBack;
import com.brivitro.framework.network.callback.MergeCallBack2;
import com.brivitro.framework.network.callback.MergeCallBack3;
import com.brivitro.framework.network.response.MergeResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：并发请求<br>
 */
@NBSInstrumented
public class HttpMergeRequestBuilder {
    private List<HttpRequestBuilder> httpRequestBuilders;
    /**
     * Keyed by position in httpRequestBuilders. An entry appears once that request has finished,
     * true for success and false for error, and its size reaching the type count is the completion
     * signal.
     */
    private final Map<Integer, Boolean> status = new HashMap<>();
    private final Map<Integer, String> responses = new HashMap<>();
    private final Map<Integer, Exception> exceptions = new HashMap<>();

    public HttpMergeRequestBuilder(HttpRequestBuilder... httpRequestBuilders) {
        this.httpRequestBuilders = Arrays.asList(httpRequestBuilders);
    }

    /**
     * Returns early until both requests have reported. Each completion adds to status and to one
     * of responses or exceptions, so a failed slot has isSuccess false and e set.
     */
    private <T1, T2> void onResponse2(MergeCallBack2<T1, T2> mergeCallBack, Type[] types) {
        if (status.size() != types.length) {
            return;
        }
        if (responses.size() == types.length || exceptions.size() == types.length
                || (responses.size() + exceptions.size()) == types.length
        ) {
            MergeResponse mergeResponse1 = new MergeResponse<>();
            mergeResponse1.isSuccess = status.get(0);
            // Parses the raw body for index 0 into the first type argument of the callback. Index
            // 1 likewise maps to the second.
            mergeResponse1.response = NBSGsonInstrumentation.fromJson(new Gson(), responses.get(0), types[0]);
            mergeResponse1.e = exceptions.get(0);
            MergeResponse mergeResponse2 = new MergeResponse<>();
            mergeResponse2.isSuccess = status.get(1);
            mergeResponse2.response = NBSGsonInstrumentation.fromJson(new Gson(), responses.get(1), types[1]);
            mergeResponse2.e = exceptions.get(1);
            mergeCallBack.onResponse(mergeResponse1, mergeResponse2);
        }
    }

    /**
     * Same as onResponse2 for three requests; indexes 0 to 2 map in order to the callback's three
     * type arguments.
     */
    private <T1, T2, T3> void onResponse3(MergeCallBack3<T1, T2, T3> mergeCallBack, Type[] types) {
        if (status.size() != types.length) {
            return;
        }
        if (responses.size() == types.length || exceptions.size() == types.length
                || (responses.size() + exceptions.size()) == types.length
        ) {
            MergeResponse mergeResponse1 = new MergeResponse<>();
            mergeResponse1.isSuccess = status.get(0);
            mergeResponse1.response = NBSGsonInstrumentation.fromJson(new Gson(), responses.get(0), types[0]);
            mergeResponse1.e = exceptions.get(0);
            MergeResponse mergeResponse2 = new MergeResponse<>();
            mergeResponse2.isSuccess = status.get(1);
            mergeResponse2.response = NBSGsonInstrumentation.fromJson(new Gson(), responses.get(1), types[1]);
            mergeResponse2.e = exceptions.get(1);
            MergeResponse mergeResponse3 = new MergeResponse<>();
            mergeResponse3.isSuccess = status.get(2);
            mergeResponse3.response = NBSGsonInstrumentation.fromJson(new Gson(), responses.get(2), types[2]);
            mergeResponse3.e = exceptions.get(2);
            mergeCallBack.onResponse(mergeResponse1, mergeResponse2, mergeResponse3);
        }
    }

    public void execute(MergeCallBack callback) {
        try {
            // Reads the type arguments of the callback's direct generic superclass, so a subclass
            // of MergeCallBack2<A, B> yields [A, B]. A callback whose superclass is not
            // parameterized fails this cast and ends in onMergeError.
            final Type[] types = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments();
            // The number of builders must equal the number of type arguments. For example, three
            // builders with a two-type callback throw here and are reported through onMergeError
            // before any request starts.
            if (httpRequestBuilders.size() != types.length) {
                throw new IllegalArgumentException("参数个数异常");
            }
            for (HttpRequestBuilder httpRequestBuilder : httpRequestBuilders) {
                // The position in the list ties each result to the type argument at the same
                // index.
                final int index = httpRequestBuilders.indexOf(httpRequestBuilder);
                httpRequestBuilder.execute(new Callback<String>() {
                    @Override
                    public void onError(Exception e) {
                        // Results may arrive in any order. Each completion records its own slot
                        // and then re-checks whether the whole set is done.
                        status.put(index, false);
                        exceptions.put(index, e);
                        if (callback instanceof MergeCallBack2) {
                            onResponse2((MergeCallBack2) callback, types);
                        } else if (callback instanceof MergeCallBack3) {
                            onResponse3((MergeCallBack3) callback, types);
                        }
                    }
                    @Override
                    public void onResponse(String response) {
                        status.put(index, true);
                        responses.put(index, response);
                        if (callback instanceof MergeCallBack2) {
                            onResponse2((MergeCallBack2) callback, types);
                        } else if (callback instanceof MergeCallBack3) {
                            onResponse3((MergeCallBack3) callback, types);
                        }
                    }

                    @Override
                    public String parseResponse(Response response) throws Exception {
                        // Bodies are kept as raw strings here and parsed into typed results only
                        // once all requests finish; a missing body becomes null.
                        if (response != null && response.body() != null) {
                            return response.body().string();
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown while setting up or starting the requests land here.
            // Per-request failures go through onError into the merged results.
            callback.onMergeError(e);
        }
    }

}
