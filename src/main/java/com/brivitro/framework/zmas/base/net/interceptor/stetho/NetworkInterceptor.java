/*
 * OkHttp interceptor that mirrors each exchange into the reporter while keeping the response
 * usable. With reporting on, it assigns an id, reports the request, proceeds and reports the
 * headers. It then lets the reporter consume the body, swaps in the stream it returns, and passes
 * the finished record to sendNetWork. A failure during proceed is reported and rethrown unchanged.
 * The private Inspector classes adapt OkHttp's Request and Response to the reporter interfaces,
 * converting headers with toMap.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * OkHttp 网络拦截器：上报开启时把请求、响应交给 NetworkReporterImpl 记录
 */
public class NetworkInterceptor implements Interceptor {

    private final NetworkEventReporter mEventReporter = NetworkReporterImpl.getInstance();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Checked on every request, so switching reporting on or off takes effect on the next call
        // without rebuilding the client.
        if (!mEventReporter.isEnabled()) {
            return chain.proceed(request);
        }
        // One id ties together the request, response, body and final record.
        final String requestId = mEventReporter.nextRequestId();
        mEventReporter.requestWillBeSent(new OkHttpInspectorRequest(requestId, request));

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            mEventReporter.httpExchangeFailed(requestId, e.toString());
            throw e;
        }
        mEventReporter.responseHeadersReceived(new OkHttpInspectorResponse(requestId, response));

        // A null body skips both recording and swapping.
        ResponseBody body = response.body();
        if (body != null) {
            MediaType contentType = body.contentType();
            // Passing byteStream lets the reporter consume the original body; no ResponseHandler
            // is supplied.
            InputStream responseStream = mEventReporter.interpretResponseStream(requestId,
                    contentType != null ? contentType.toString() : null,
                    response.header("Content-Encoding"),
                    body.byteStream(),
                    null);
            // The new body reuses the original media type and declared length, so the replacement
            // must carry exactly the bytes it was built from.
            if (responseStream != null) {
                response = response.newBuilder()
                        .body(ResponseBody.create(Okio.buffer(Okio.source(responseStream)), contentType, body.contentLength()))
                        .build();
            }
        }
        // The record is looked up twice; only a non-null record is sent.
        if (mEventReporter.getLastNetRecord(requestId) != null) {
            mEventReporter.sendNetWork(mEventReporter.getLastNetRecord(requestId));
        }
        return response;
    }

    /**
     * Flattens headers in order; a repeated name keeps only the later value, e.g. Set-Cookie a=1
     * then Set-Cookie b=2 yields just b=2.
     */
    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }

    /**
     * Keeps the Request itself; url, method and headers are derived on every call rather than
     * cached.
     */
    private static class OkHttpInspectorRequest implements NetworkEventReporter.InspectorRequest {
        private final String requestId;
        private final Request request;

        OkHttpInspectorRequest(String requestId, Request request) {
            this.requestId = requestId;
            this.request = request;
        }

        @Override
        public String id() {
            return requestId;
        }

        @Override
        public String url() {
            return request.url().toString();
        }

        @Override
        public String method() {
            return request.method();
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Map<String, String> headers() {
            // Builds a fresh map on each call.
            return toMap(request.headers());
        }
    }

    /**
     * Wraps the response before its body is touched, so every getter reads only status, header and
     * timing data.
     */
    private static class OkHttpInspectorResponse implements NetworkEventReporter.InspectorResponse {
        private final String requestId;
        private final Response response;

        OkHttpInspectorResponse(String requestId, Response response) {
            this.requestId = requestId;
            this.response = response;
        }

        @Override
        public String requestId() {
            return requestId;
        }

        @Override
        public int statusCode() {
            return response.code();
        }

        @Override
        public Map<String, String> headers() {
            return toMap(response.headers());
        }

        @Override
        public long sentTime() {
            // OkHttp's epoch-millisecond timestamps for when the request was sent and when the
            // response headers arrived.
            return response.sentRequestAtMillis();
        }

        @Override
        public long receivedTime() {
            return response.receivedResponseAtMillis();
        }
    }
}
