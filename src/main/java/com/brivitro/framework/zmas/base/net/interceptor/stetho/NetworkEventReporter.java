/*
 * Contract between the OkHttp interceptor and the component that records traffic. The interceptor
 * checks isEnabled and takes an id from nextRequestId. Under that id it then reports the request,
 * the response headers, the body stream and finally the finished record. The nested Inspector
 * types are read-only views built from OkHttp objects, and the failure, data and WebSocket
 * callbacks carry the same request id.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkFeedBean;

import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;

/**
 * 网络事件上报接口：拦截器把请求、响应交给它记录
 */
public interface NetworkEventReporter {

    /**
     * When false, the interceptor skips every other call and passes the request straight through.
     */
    boolean isEnabled();

    /**
     * The result keys the stored record, so a repeated id overwrites earlier data.
     */
    String nextRequestId();

    void requestWillBeSent(InspectorRequest request);

    void responseHeadersReceived(InspectorResponse response);

    /**
     * May return a replacement stream that the caller reads instead of the original; null means
     * there is nothing to swap in.
     */
    @Nullable
    InputStream interpretResponseStream(String requestId, @Nullable String contentType, @Nullable String contentEncoding,
                                        @Nullable InputStream inputStream, ResponseHandler responseHandler);

    /**
     * The interceptor treats a null result as nothing to send.
     */
    NetworkFeedBean getLastNetRecord(String requestId);

    void sendNetWork(NetworkFeedBean networkFeed);

    void dataReceived(String requestId, int dataLength, int encodedDataLength);

    void dataSent(String requestId, int dataLength, int encodedDataLength);

    void httpExchangeFailed(String requestId, String errorText);

    void responseReadFailed(String requestId, String errorText);

    void responseReadFinished(String requestId);

    void webSocketClosed(String requestId);

    void webSocketCreated(String requestId, String url);

    void webSocketFrameError(String requestId, String errorMessage);

    void webSocketFrameReceived(InspectorWebSocketFrame frame);

    void webSocketFrameSent(InspectorWebSocketFrame frame);

    void webSocketHandshakeResponseReceived(InspectorWebSocketResponse response);

    void webSocketWillSendHandshakeRequest(InspectorWebSocketRequest request);

    interface InspectorRequest {
        String id();

        String url();

        String method();

        Request request();

        /**
         * In the interceptor's implementation, a header name that repeats keeps only its last
         * value.
         */
        Map<String, String> headers();
    }

    interface InspectorResponse {
        String requestId();

        int statusCode();

        Map<String, String> headers();

        /**
         * Epoch milliseconds; receivedTime minus sentTime becomes the record's cost time.
         */
        long sentTime();

        long receivedTime();
    }

    interface InspectorWebSocketFrame {
        String requestId();
    }

    interface InspectorWebSocketRequest {
        String requestId();
    }

    interface InspectorWebSocketResponse {
        String requestId();
    }
}
