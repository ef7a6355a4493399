/*
 * Records the timing of each OkHttp call and reports it. Each lifecycle callback stamps a
 * SystemClock.elapsedRealtime() value under an event name in a NetworkTraceBean, which is looked
 * up in the shared IDataPoolHandleImpl pool by a per-call request id. When the call ends or fails,
 * generateTraceData turns pairs of start and end stamps into phase durations on the same bean.
 * sendCat then builds a metrics map for CatManager. callStart must run first, because it assigns
 * the id that every later lookup uses.
 */
package com.brivitro.framework.zmas.base.net.interceptor.stetho;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.base.net.interceptor.data.IDataPoolHandleImpl;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkTraceBean;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkListener extends EventListener {

    /**
     * Shared by every listener instance in the process, so each callStart takes the next value and
     * ids run "0", "1", "2" and so on, in the order calls start.
     */
    private static AtomicInteger mNextRequestId = new AtomicInteger(0);
    /**
     * Key of this call's trace bean in the data pool; it stays null until callStart assigns it.
     */
    private String mRequestId;

    /**
     * The reporter singleton; its isEnabled decides whether phase durations are written into the
     * trace map.
     */
    private final NetworkEventReporter mEventReporter = NetworkReporterImpl.getInstance();

    /**
     * Each duration comes from NetworkUtil.getEventCostTime applied to the start and end stamps of
     * one phase. sendCat runs after the enabled check rather than inside it, so the CatManager
     * report does not depend on the reporter being enabled.
     */
    private void generateTraceData() {

        if (mEventReporter.isEnabled()) {
            NetworkTraceBean traceBean = IDataPoolHandleImpl.getInstance().getNetworkTraceModel(mRequestId);
            // Returning here also skips sendCat, so a call with no bean in the pool is never
            // reported.
            if (traceBean == null) return;
            Map<String, Long> eventsMap = traceBean.getNetworkEventsMap();
            Map<String, Long> traceMap = traceBean.getTraceItemList();

            // CALL_END is stamped by both callEnd and callFailed, so failed calls also get a
            // total.
            long total = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.CALL_START, NetworkTraceBean.CALL_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_TOTAL, total);

            long dnsTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.DNS_START, NetworkTraceBean.DNS_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_DNS, dnsTime);

            long secureConnectTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.SECURE_CONNECT_START, NetworkTraceBean.SECURE_CONNECT_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_SECURE_CONNECT, secureConnectTime);

            long connectTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.CONNECT_START, NetworkTraceBean.CONNECT_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_CONNECT, connectTime);

            long requestHeadersTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.REQUEST_HEADERS_START, NetworkTraceBean.REQUEST_HEADERS_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_REQUEST_HEADERS, requestHeadersTime);


            long requestBodyTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.REQUEST_BODY_START, NetworkTraceBean.REQUEST_BODY_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_REQUEST_BODY, requestBodyTime);

            long responseHeadersTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.RESPONSE_HEADERS_START, NetworkTraceBean.RESPONSE_HEADERS_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_RESPONSE_HEADERS, responseHeadersTime);

            long responseBodyTime = NetworkUtil.getEventCostTime(eventsMap, NetworkTraceBean.RESPONSE_BODY_START, NetworkTraceBean.RESPONSE_BODY_END);
            traceMap.put(NetworkTraceBean.TRACE_NAME_RESPONSE_BODY, responseBodyTime);
        }
        sendCat();
    }

    /**
     * OkHttp asks the factory for a listener once per Call, and each call gets a new instance, so
     * mRequestId is never shared between concurrent calls.
     */
    public static Factory get() {
        return new Factory() {
            @Override
            public EventListener create(Call call) {
                return new NetworkListener();
            }
        };
    }

    /**
     * The stamp is stored only when the reporter is enabled or ZMAS network reporting is on.
     * Map.put overwrites, so a repeated event, such as a second connect attempt on the same call,
     * keeps only the latest timestamp.
     */
    private void saveEvent(String event) {
        if (!(mEventReporter.isEnabled() || ZMASManager.getInstance().isEnableNetworkReporter())) {
            return;
        }
        NetworkTraceBean traceBean = IDataPoolHandleImpl.getInstance().getNetworkTraceModel(mRequestId);
        if (traceBean == null) return;
        Map<String, Long> list = traceBean.getNetworkEventsMap();
        list.put(event, SystemClock.elapsedRealtime());
    }

    /**
     * Uses the same gate as saveEvent, then stores the HTTP method that sendCat uses in the
     * transaction name.
     */
    private void saveMethod(String method) {
        if (!(mEventReporter.isEnabled() || ZMASManager.getInstance().isEnableNetworkReporter())) {
            return;
        }
        IDataPoolHandleImpl.getInstance().getNetworkTraceModel(mRequestId).setMethod(method);
    }

    /**
     * Stores the status code that sendCat later tests to set the success flag.
     */
    private void saveStatusCode(int statusCode) {
        if (!(mEventReporter.isEnabled() || ZMASManager.getInstance().isEnableNetworkReporter())) {
            return;
        }
        IDataPoolHandleImpl.getInstance().getNetworkTraceModel(mRequestId).setStatusCode(statusCode);
    }

    /**
     * Stores the URL that sendCat uses to get the domain and the path.
     */
    private void saveUrl(String url) {
        if (!(mEventReporter.isEnabled() || ZMASManager.getInstance().isEnableNetworkReporter())) {
            return;
        }
        IDataPoolHandleImpl.getInstance().getNetworkTraceModel(mRequestId).setUrl(url);
    }

    /**
     * Nothing is sent for a blacklisted domain or when ZMAS network reporting is off. Otherwise
     * one event is added to CatManager, named by method and path, with the timing map attached.
     */
    private void sendCat() {

        NetworkTraceBean networkTraceBean = IDataPoolHandleImpl.getInstance().getNetworkTraceModel(mRequestId);
        if (networkTraceBean == null) return;

        String domain = StethoUtils.getDomain(networkTraceBean.getUrl());

        if (ZMASManager.getInstance().networkDomainBlack(domain)) {
            return;
        }
        if (ZMASManager.getInstance().isEnableNetworkReporter()) {
            Map<String, Long> map = networkTraceBean.getNetworkEventsMap();
            HashMap<String, Object> transeMap = new HashMap<>(7);
            transeMap.put("method ", networkTraceBean.getMethod());
            // responseTime runs from the first response header to the end of the body. clientTime
            // runs from call start to the first response header.
            transeMap.put("responseTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.RESPONSE_HEADERS_START, NetworkTraceBean.RESPONSE_BODY_END));
            transeMap.put("clientTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.CALL_START, NetworkTraceBean.RESPONSE_HEADERS_START));
            transeMap.put("dnsTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.DNS_START, NetworkTraceBean.DNS_END));
            transeMap.put("tcpTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.CONNECT_START, NetworkTraceBean.CONNECT_END));
            transeMap.put("sslTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.SECURE_CONNECT_START, NetworkTraceBean.SECURE_CONNECT_END));
            // fpTime is the wait between finishing the request body and the start of the response
            // headers.
            transeMap.put("fpTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.REQUEST_BODY_END, NetworkTraceBean.RESPONSE_HEADERS_START));
            transeMap.put("domain", domain);
            transeMap.put("totalTime", NetworkUtil.getEventCostTime(map, NetworkTraceBean.CALL_START, NetworkTraceBean.RESPONSE_BODY_END));
            // Only a 2xx status counts as success; for example, 304 or 500 both give false.
            transeMap.put("success", (networkTraceBean.getStatusCode()) >= 200 && (networkTraceBean.getStatusCode()) < 300);

            // Domains configured for merging are reported under a single wildcard path
            String transactionName;
            if (ZMASManager.getInstance().networkDomainMap(domain)) {
                transactionName = networkTraceBean.getMethod() + ":*";
            } else {
                transactionName = networkTraceBean.getMethod() + ":" + StethoUtils.getPath(networkTraceBean.getUrl());
            }
            CatManager.getInstance().addNetWorkEvent(transactionName, transeMap);
            LogPrintUtil.d("Lego_ZMAS_NetworkReporter", "完成一条网络请求事件埋点，URL:" + networkTraceBean.getUrl() + "；data:" + GsonUtil.toJson(transeMap));
        }
    }

    /**
     * CALL_END must be stamped before generateTraceData so that the total and the other spans can
     * read it.
     */
    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        saveEvent(NetworkTraceBean.CALL_END);
        generateTraceData();
    }

    /**
     * A failed call goes down the same path as a finished one, so it is still traced and reported.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        saveEvent(NetworkTraceBean.CALL_END);
        generateTraceData();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // The id must be set before saveEvent and the other save calls, since each one looks up
        // the bean by mRequestId.
        mRequestId = String.valueOf(mNextRequestId.getAndIncrement());
        saveEvent(NetworkTraceBean.CALL_START);
        saveUrl(call.request().url().toString());
        saveMethod(call.request().method());
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        saveEvent(NetworkTraceBean.CONNECT_END);
    }

    /**
     * A failed connect attempt still stamps CONNECT_END, so the connect phase gets an end time.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        saveEvent(NetworkTraceBean.CONNECT_END);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        saveEvent(NetworkTraceBean.CONNECT_START);
    }
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        saveEvent(NetworkTraceBean.DNS_END);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        saveEvent(NetworkTraceBean.DNS_START);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        saveEvent(NetworkTraceBean.REQUEST_BODY_END);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        saveEvent(NetworkTraceBean.REQUEST_BODY_START);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        saveEvent(NetworkTraceBean.REQUEST_HEADERS_END);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        saveEvent(NetworkTraceBean.REQUEST_HEADERS_START);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        saveEvent(NetworkTraceBean.RESPONSE_BODY_END);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        saveEvent(NetworkTraceBean.RESPONSE_BODY_START);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        saveEvent(NetworkTraceBean.RESPONSE_HEADERS_END);
        // The status code is taken here, when the headers arrive, because sendCat needs it after
        // the call ends.
        saveStatusCode(response.code());
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        saveEvent(NetworkTraceBean.RESPONSE_HEADERS_START);
    }

    @Override
    public void secureConnectEnd(Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        saveEvent(NetworkTraceBean.SECURE_CONNECT_END);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        saveEvent(NetworkTraceBean.SECURE_CONNECT_START);
    }

}
