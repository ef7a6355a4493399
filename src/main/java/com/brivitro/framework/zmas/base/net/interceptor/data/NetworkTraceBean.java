/*
 * Holds a per-request timeline: event names map to Long timestamps, and trace-item names map to
 * Long values. Both maps are LinkedHashMaps, so they keep insertion order. The event constants
 * come in start and end pairs for each call phase, and the TRACE_NAME constants label each phase
 * plus the total. IDataPoolHandleImpl creates one bean lazily per request id; the maps have no
 * setters, so callers fill the returned maps directly.
 */
package com.brivitro.framework.zmas.base.net.interceptor.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次网络请求各阶段的时间点与耗时
 */
public class NetworkTraceBean {

    /**
     * Event names, paired as the start and end of each call phase.
     */
    public static final String CALL_START = "callStart";
    public static final String CALL_END = "callEnd";
    public static final String DNS_START = "dnsStart";
    public static final String DNS_END = "dnsEnd";
    public static final String CONNECT_START = "connectStart";
    public static final String CONNECT_END = "connectEnd";
    public static final String SECURE_CONNECT_START = "secureConnectStart";
    public static final String SECURE_CONNECT_END = "secureConnectEnd";
    public static final String REQUEST_HEADERS_START = "requestHeadersStart";
    public static final String REQUEST_HEADERS_END = "requestHeadersEnd";
    public static final String REQUEST_BODY_START = "requestBodyStart";
    public static final String REQUEST_BODY_END = "requestBodyEnd";
    public static final String RESPONSE_HEADERS_START = "responseHeadersStart";
    public static final String RESPONSE_HEADERS_END = "responseHeadersEnd";
    public static final String RESPONSE_BODY_START = "responseBodyStart";
    public static final String RESPONSE_BODY_END = "responseBodyEnd";

    /**
     * Display names for the trace items, one per phase plus the overall total.
     */
    public static final String TRACE_NAME_TOTAL = "Total Time";
    public static final String TRACE_NAME_DNS = "DNS";
    public static final String TRACE_NAME_SECURE_CONNECT = "Secure Connect";
    public static final String TRACE_NAME_CONNECT = "Connect";
    public static final String TRACE_NAME_REQUEST_HEADERS = "Request Headers";
    public static final String TRACE_NAME_REQUEST_BODY = "Request Body";
    public static final String TRACE_NAME_RESPONSE_HEADERS = "Response Headers";
    public static final String TRACE_NAME_RESPONSE_BODY = "Response Body";

    private String id;
    private String url;
    private String method;
    private int statusCode;
    /**
     * Fixed when the bean is constructed, which is when the pool first sees the id; there is no
     * setter.
     */
    private long time = System.currentTimeMillis();
    /**
     * Final but mutable; its getter returns this map itself, so events are added in place and stay
     * in insertion order.
     */
    private final Map<String, Long> networkEventsMap = new LinkedHashMap<>();
    /**
     * A map keyed by trace-item name; its getter returns it live, and iteration follows insertion
     * order.
     */
    private final Map<String, Long> traceItemList = new LinkedHashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Long> getNetworkEventsMap() {
        return networkEventsMap;
    }

    public Map<String, Long> getTraceItemList() {
        return traceItemList;
    }
}
