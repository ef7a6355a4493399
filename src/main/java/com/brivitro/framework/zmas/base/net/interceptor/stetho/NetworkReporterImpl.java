/*
 * A single process-wide NetworkEventReporter. It stores inspector requests and responses through a
 * DataTranslator and hands out request ids. It fans each finished request record out to the
 * registered NetworkInfoListeners and, when opened, to WebDebugManager. isEnabled is true when the
 * reporter is opened or has at least one listener, and NetworkListener checks it before tracing.
 * The data, failure and WebSocket callbacks are empty, so those events are dropped.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.base.net.interceptor.data.NetWorkInfoBean;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.debug.WebDebugManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

import okio.Buffer;

public class NetworkReporterImpl implements NetworkEventReporter {

    /**
     * Holds the saved requests, responses and response streams keyed by request id.
     */
    private DataTranslator mDataTranslator = new DataTranslator();

    private static NetworkReporterImpl sInstance;
    /**
     * CopyOnWriteArrayList lets sendNetWork iterate while other threads add or remove listeners,
     * without a ConcurrentModificationException.
     */
    private final List<NetworkInfoListener> networkInfoListeners = new CopyOnWriteArrayList<>();

    /**
     * A separate counter from NetworkListener's; it only produces the ids returned by
     * nextRequestId.
     */
    private static AtomicInteger mNextRequestId = new AtomicInteger(0);

    /**
     * Set only through openReporter; it gates forwarding to the web debugger and also counts
     * toward isEnabled.
     */
    private boolean enable;

    private NetworkReporterImpl() {

    }

    /**
     * Creates the instance lazily on the first call.
     */
    public static NetworkReporterImpl getInstance() {
        if (null == sInstance) sInstance = new NetworkReporterImpl();
        return sInstance;
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as a string in the platform
     * default charset. With no body, or after an IOException, the method returns the initial empty
     * string.
     */
    private String getRequestBody(Request request) {
        String resultBody = "";
        try {
            final Buffer buffer = new Buffer();
            if (null != request.body()) {
                request.body().writeTo(buffer);
            }

            resultBody = buffer.readString(Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultBody;
    }

    /**
     * Copies the feed into a new NetWorkInfoBean. The request and response bodies are parsed by
     * GsonUtil into generic objects, so JSON text becomes nested data rather than a string.
     */
    private NetWorkInfoBean requestInfo(NetworkFeedBean networkFeed) {
        NetWorkInfoBean netWork = new NetWorkInfoBean();
        netWork.createTime = networkFeed.getCreateTime();
        netWork.costTime = networkFeed.getCostTime();
        netWork.size = networkFeed.getSize();
        netWork.url = networkFeed.getUrl();
        netWork.method = networkFeed.getMethod();
        netWork.requestHeaders = networkFeed.getRequestHeadersMap();
        netWork.body = GsonUtil.parse(getRequestBody(networkFeed.getRequest()), Object.class);
        netWork.responseHeader = networkFeed.getResponseHeadersMap();
        netWork.result = GsonUtil.parse(networkFeed.getBody(), Object.class);
        netWork.success = networkFeed.getStatus();
        return netWork;
    }

    /**
     * Holds the same content as requestInfo minus createTime, costTime and size, built as a map
     * for WebDebugManager.
     */
    private Map<String, Object> webInfo(NetworkFeedBean networkFeed) {
        HashMap<String, Object> map = new HashMap<>(7);
        map.put("url", networkFeed.getUrl());
        map.put("method", networkFeed.getMethod());
        map.put("requestHeaders", networkFeed.getRequestHeadersMap());
        map.put("body", GsonUtil.parse(getRequestBody(networkFeed.getRequest()), Object.class));
        map.put("responseHeader", networkFeed.getResponseHeadersMap());
        map.put("result", GsonUtil.parse(networkFeed.getBody(), Object.class));
        map.put("success", networkFeed.getStatus());
        return map;
    }

    /**
     * A null listener is ignored. Registering any listener makes isEnabled return true, which
     * turns on trace durations in NetworkListener.
     */
    public void addNetworkInfoListener(NetworkInfoListener listener) {
        if (null != listener) {
            networkInfoListeners.add(listener);
        }
    }

    @Override
    public NetworkFeedBean getLastNetRecord(String requestId) {
        return mDataTranslator.getLastNetRecord(requestId);
    }

    @Nullable
    @Override
    public InputStream interpretResponseStream(String requestId, @Nullable String contentType, @Nullable String contentEncoding, @Nullable InputStream inputStream, ResponseHandler responseHandler) {
        return mDataTranslator.saveInterpretResponseStream(requestId, contentType, contentEncoding, inputStream);
    }

    @Override
    public boolean isEnabled() {
        // For example, openReporter(false) with one listener registered still returns true.
        return enable || !networkInfoListeners.isEmpty();
    }

    @Override
    public String nextRequestId() {
        return String.valueOf(mNextRequestId.getAndIncrement());
    }

    public void openReporter(boolean enable) {
        this.enable = enable;
    }

    public void removeNetworkInfoListener(NetworkInfoListener networkInfoListener) {
        if (null != networkInfoListener) {
            networkInfoListeners.remove(networkInfoListener);
        }
    }

    @Override
    public void requestWillBeSent(InspectorRequest inspectorRequest) {
        mDataTranslator.saveInspectorRequest(inspectorRequest);
    }

    @Override
    public void responseHeadersReceived(InspectorResponse inspectorResponse) {
        mDataTranslator.saveInspectorResponse(inspectorResponse);
    }

    @Override
    public void sendNetWork(NetworkFeedBean networkFeed) {
        // Requests to the debug endpoint itself are not forwarded to the web debugger
        if (enable && !TextUtils.equals(networkFeed.getUrl(), "https://debug-server.example/ws/post"))
            WebDebugManager.getInstance().network(webInfo(networkFeed));
        // requestInfo runs once per listener, so each listener gets its own bean and the request
        // body is serialized again each time.
        for (NetworkInfoListener listener : networkInfoListeners) {
            if (null != listener) {
                listener.onNet(requestInfo(networkFeed));
            }
        }
    }

    /**
     * This callback and all those below it are empty, so these events are neither stored nor
     * forwarded.
     */
    @Override
    public void dataReceived(String requestId, int dataLength, int encodedDataLength) {

    }

    @Override
    public void dataSent(String requestId, int dataLength, int encodedDataLength) {
    }

    @Override
    public void httpExchangeFailed(String requestId, String errorText) {
    }

    @Override
    public void responseReadFailed(String requestId, String errorText) {
    }

    @Override
    public void responseReadFinished(String requestId) {
    }

    @Override
    public void webSocketClosed(String requestId) {
    }

    @Override
    public void webSocketCreated(String requestId, String url) {
    }

    @Override
    public void webSocketFrameError(String requestId, String errorMessage) {
    }

    @Override
    public void webSocketFrameReceived(InspectorWebSocketFrame frame) {
    }

    @Override
    public void webSocketFrameSent(InspectorWebSocketFrame frame) {
    }

    @Override
    public void webSocketHandshakeResponseReceived(InspectorWebSocketResponse response) {
    }

    @Override
    public void webSocketWillSendHandshakeRequest(InspectorWebSocketRequest request) {
    }


}
