/*
 * Mutable record of one HTTP exchange, filled in stages. DataTranslator.saveInspectorRequest
 * creates it with the id, url, method, request and request headers. saveInspectorResponse later
 * adds the status, response headers and cost time. saveInterpretResponseStream then adds the
 * content type, size and decoded body.
 */
package com.brivitro.framework.zmas.base.net.interceptor.data;

import java.util.Map;

import okhttp3.Request;

/**
 * 一次网络请求的请求与响应记录
 */
public class NetworkFeedBean {

    /**
     * The same id the pool uses as this record's key.
     */
    private String requestId;
    private String url;
    private String method;
    private Request request;
    private Map<String, String> requestHeadersMap;
    private Map<String, String> responseHeadersMap;
    /**
     * HTTP status code; it stays 0 until the response has been recorded.
     */
    private int status;
    private String contentType;
    /**
     * Body text decoded as UTF-8, or null when gzip decoding failed or the body was never
     * recorded.
     */
    private String body;
    /**
     * Byte count of the body as received, before gzip decoding, so it can be smaller than the
     * decoded text.
     */
    private long size;
    /**
     * Wall-clock milliseconds taken when the request record was created.
     */
    private long createTime;
    /**
     * OkHttp's received time minus its sent time, e.g. sent at 1000 and received at 1250 gives
     * 250.
     */
    private long costTime;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public Map<String, String> getRequestHeadersMap() {
        return requestHeadersMap;
    }

    public void setRequestHeadersMap(Map<String, String> requestHeadersMap) {
        this.requestHeadersMap = requestHeadersMap;
    }

    public Map<String, String> getResponseHeadersMap() {
        return responseHeadersMap;
    }

    public void setResponseHeadersMap(Map<String, String> responseHeadersMap) {
        this.responseHeadersMap = responseHeadersMap;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
