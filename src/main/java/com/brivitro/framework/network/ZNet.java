/*
 * Runs asynchronous OkHttp requests from the request builders through one shared client, with an
 * in-memory result cache and deduplication of identical requests. execute passes a RequestCall
 * first through requestCache, which may answer from cacheMap and may skip the network. It then
 * goes through requestSingle, which sends only the first of several calls with the same key while
 * the rest wait in requestMap. A response is parsed by the call's callback, stored in cacheMap for
 * cacheable types, and delivered through mPlatform to every waiting call for that key. The static
 * factories return a new builder per HTTP method.
 */
package com.brivitro.framework.network;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.brivitro.framework.network.builder.DownLoadBuilder;
import com.brivitro.framework.network.builder.FileBuilder;
import com.brivitro.framework.network.builder.GetBuilder;
import com.brivitro.framework.network.builder.HeadBuilder;
import com.brivitro.framework.network.builder.HttpMergeRequestBuilder;
import com.brivitro.framework.network.builder.HttpRequestBuilder;
import com.brivitro.framework.network.builder.OtherRequestBuilder;
import com.brivitro.framework.network.builder.PostBuilder;
import com.brivitro.framework.network.builder.PostStringBuilder;
import com.brivitro.framework.network.https.HttpsUtils;
import com.brivitro.framework.network.request.CacheType;
import com.brivitro.framework.network.request.HttpRequest;
import com.brivitro.framework.network.request.RequestCall;
import com.brivitro.framework.network.utils.Platform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

@NBSInstrumented
public class ZNet {
    public static final long DEFAULT_MILLISECONDS = 10000L;

    /**
     * volatile lets the double-checked locking in initClient publish a fully built instance to
     * other threads.
     */
    private static volatile ZNet mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Platform mPlatform;
    /**
     * Maps a single key to the calls waiting on it; the first call in each list is the one
     * actually sent, and the list is removed when its result is delivered.
     */
    private final Map<String, List<RequestCall>> requestMap = new HashMap<>();
    /**
     * Parsed results keyed by single key, kept for the life of the instance; synchronized because
     * OkHttp callback threads write to it.
     */
    final Map<String, Object> cacheMap = Collections.synchronizedMap(new HashMap<String, Object>());

    public interface RequestCallBack {
        void onCallBack(RequestCall call);
    }

    public ZNet(OkHttpClient okHttpClient) {
        // With no client supplied, a default one is built with the SSL parameters from HttpsUtils
        // and a hostname check that defers to HttpsURLConnection's default verifier.
        if (okHttpClient == null) {
            HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession session) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        }
                    })
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
            // builder is always an OkHttpClient.Builder here, so the client comes from
            // NBSOkHttp3Instrumentation.builderInit.
            mOkHttpClient = builder instanceof OkHttpClient.Builder ? NBSOkHttp3Instrumentation.builderInit(builder) : builder.build();
        } else {
            mOkHttpClient = okHttpClient;
        }
        mPlatform = Platform.get();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder(METHOD.PUT);
    }

    public static PostBuilder post() {
        return new PostBuilder();
    }

    public static OtherRequestBuilder patch() {
        return new OtherRequestBuilder(METHOD.PATCH);
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder(METHOD.DELETE);
    }

    public static HeadBuilder head() {
        return new HeadBuilder();
    }

    public static HttpMergeRequestBuilder merge(HttpRequestBuilder... builders) {
        return new HttpMergeRequestBuilder(builders);
    }

    /**
     * Same as upLoad: both return a new FileBuilder.
     */
    public static FileBuilder upLoadFile() {
        return new FileBuilder();
    }

    public static FileBuilder upLoad() {
        return new FileBuilder();
    }

    public static DownLoadBuilder downLoad() {
        return new DownLoadBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static ZNet getInstance() {
        return initClient(null);
    }

    /**
     * Only the first call creates the instance and later arguments are ignored, including the null
     * from getInstance, so a custom client must be passed before any getInstance call.
     */
    public static ZNet initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (ZNet.class) {
                if (mInstance == null) {
                    mInstance = new ZNet(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    public Executor getDelivery() {
        return mPlatform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Cancels matching calls both in the waiting queue and among running calls. tag must not be
     * null because equals is called on it, and calls without a tag never match.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The cache check runs before deduplication, so a DATA cache hit answers without joining
     * requestMap or reaching the network.
     */
    public <T> void execute(final RequestCall requestCall) {
        requestCache(requestCall, new Runnable() {
            @Override
            public void run() {
                requestSingle(requestCall, new Runnable() {
                    @Override
                    public void run() {
                        requestCall.getCall().enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                sendFailResultCallback(e, requestCall);
                            }

                            @Override
                            public void onResponse(final Call call, Response response) {
                                try {
                                    // A call cancelled by the time its response arrives is
                                    // reported as a failure to every call waiting on it.
                                    if (call.isCanceled()) {
                                        sendFailResultCallback(new IOException("Canceled!"), requestCall);
                                        return;
                                    }

                                    // Any status outside 200–299 fails with the code in the
                                    // message, e.g. a 404 yields "request failed , reponse's code
                                    // is : 404".
                                    if (!response.isSuccessful()) {
                                        sendFailResultCallback(new IOException("request failed , reponse's code is : " + response.code()), requestCall);
                                        return;
                                    }
                                    // parseResponse runs on the OkHttp callback thread and must
                                    // read the body fully, since the finally block closes the body
                                    // right after.
                                    T parseResponse = (T) requestCall.getCallback().parseResponse(response);
                                    // Only DATA and DATA_LOAD results are cached, under the same
                                    // single key used for deduplication; a null result is stored
                                    // too.
                                    if (requestCall.getOkHttpRequest().getCache() == CacheType.DATA_LOAD || requestCall.getOkHttpRequest().getCache() == CacheType.DATA) {
                                        cacheMap.put(requestCall.getOkHttpRequest().getSingleKey(requestCall), parseResponse);
                                    }

                                    sendSuccessResultCallback(parseResponse, requestCall);
                                } catch (Exception e) {
                                    sendFailResultCallback(e, requestCall);
                                } finally {
                                    // Closing here releases the response on every path above,
                                    // including failures and early returns.
                                    if (response.body() != null) {
                                        response.body().close();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void requestCache(RequestCall requestCall, Runnable runnable) {
        // NONE goes straight to the network. DATA answers from the cache and loads only on a miss.
        // DATA_LOAD answers from the cache and loads anyway, so its callback can fire twice, once
        // with cached and once with fresh data. A cache type other than these three runs nothing.
        if (requestCall.getOkHttpRequest().getCache() == CacheType.NONE) {
            runnable.run();
        } else if (requestCall.getOkHttpRequest().getCache() == CacheType.DATA) {
            String singleKey = requestCall.getOkHttpRequest().getSingleKey(requestCall);
            // A stored null still counts as a hit, and sendCacheResultCallback reports it as an
            // error.
            if (cacheMap.containsKey(singleKey)) {
                try {
                    sendCacheResultCallback(cacheMap.get(singleKey), requestCall);
                } catch (Exception e) {
                    e.printStackTrace();
                    // With DATA the cache answer replaces the network load, so a failure is
                    // reported; with DATA_LOAD it is only printed, because the load follows
                    // anyway.
                    sendFailResultCallback(e, requestCall);
                }
            } else {
                runnable.run();
            }
        } else if (requestCall.getOkHttpRequest().getCache() == CacheType.DATA_LOAD) {
            String singleKey = requestCall.getOkHttpRequest().getSingleKey(requestCall);
            if (cacheMap.containsKey(singleKey)) {
                try {
                    sendCacheResultCallback(cacheMap.get(singleKey), requestCall);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            runnable.run();
        }
    }

    /**
     * Cached results go only to this call's own callback and bypass requestMap, so other calls
     * waiting on the same key are not told.
     */
    private <T> void sendCacheResultCallback(final T response, final RequestCall requestCall) {
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                if (response == null) {
                    requestCall.getCallback().onError(new Exception("response is null"));
                } else {
                    requestCall.getCallback().onResponse(response);
                }
            }
        });
    }

    /**
     * For single requests the first call with a key is sent and later ones are only appended, then
     * receive the first call's result through requestCallBack; e.g. three identical calls make one
     * network request and three callbacks.
     */
    final void requestSingle(RequestCall requestCall, Runnable runnable) {
        if (requestCall.getOkHttpRequest().isSingle()) {
            if (!requestMap.containsKey(requestCall.getOkHttpRequest().getSingleKey(requestCall))) {
                List<RequestCall> calls = new ArrayList<>();
                calls.add(requestCall);
                requestMap.put(requestCall.getOkHttpRequest().getSingleKey(requestCall), calls);
                runnable.run();
            } else {
                List<RequestCall> calls = requestMap.get(requestCall.getOkHttpRequest().getSingleKey(requestCall));
                calls.add(requestCall);
                requestMap.put(requestCall.getOkHttpRequest().getSingleKey(requestCall), calls);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * The key's list is removed before notifying, so a second result for a key already delivered
     * reaches no one; non-single calls are notified directly.
     */
    public void requestCallBack(RequestCall call, RequestCallBack requestCallBack) {
        HttpRequest okHttpRequest = call.getOkHttpRequest();
        if (okHttpRequest.isSingle()) {
            String tag = okHttpRequest.getSingleKey(call);
            if (requestMap.containsKey(tag)) {
                List<RequestCall> list = requestMap.get(tag);
                requestMap.remove(tag);
                for (RequestCall call1 : list) {
                    requestCallBack.onCallBack(call1);
                }
            }
        } else {
            requestCallBack.onCallBack(call);
        }
    }

    public <T> void sendSuccessResultCallback(final T response, final RequestCall requestCall) {
        // A null parse result becomes a failure, so success callbacks never receive null.
        if (response == null) {
            sendFailResultCallback(new Exception("response is null"), requestCall);
            return;
        }
        // Both the requestMap lookup and the callbacks run inside the runnable handed to
        // mPlatform.
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                requestCallBack(requestCall, new RequestCallBack() {
                    @Override
                    public void onCallBack(RequestCall call) {
                        if (call!=null) {
                            call.getCallback().onResponse(response);
                        }
                    }
                });
            }
        });
    }

    public void sendFailResultCallback(final Exception e, final RequestCall requestCall) {
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                requestCallBack(requestCall, new RequestCallBack() {
                    @Override
                    public void onCallBack(RequestCall call) {
                        if (call!=null) {
                            call.getCallback().onError(e);
                        }
                    }
                });
            }
        });
    }

    /**
     * Method names passed to OtherRequestBuilder by put, patch and delete.
     */
    public static class METHOD {
        public static final String HEAD = "HEAD";
        public static final String PATCH = "PATCH";
        public static final String PUT = "PUT";
        public static final String DELETE = "DELETE";
    }
}
