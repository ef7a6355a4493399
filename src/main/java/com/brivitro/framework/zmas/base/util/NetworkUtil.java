/*
 * Static helpers for network monitoring. They compute phase durations from a map of event
 * timestamps, pick the device's first non-loopback IPv4 address and classify the active
 * connection. They also format byte counts as spannable text with a half-size unit, compare
 * durations against thresholds stored in default shared preferences, and detect a system HTTP
 * proxy. transformToTraceDetail builds on getEventCostTime, which subtracts a start timestamp from
 * an end timestamp, to produce an ordered per-phase breakdown. The class holds no mutable state;
 * getNetworkState reads the Application from ApplicationManager on each call.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.net.interceptor.data.NetworkTraceBean;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络工具类
 */
public class NetworkUtil {

    /**
     * Result strings returned by getNetworkState; NETWORK_NONE also covers a missing Application,
     * ConnectivityManager or active network.
     */
    private static final String NETWORK_NONE = "NoNetwork";
    private static final String NETWORK_WIFI = "WiFi";
    private static final String NETWORK_WWAN = "WWAN";
    private static final String NETWORK_UNKNOW = "Unknown";

    /**
     * 获取时间计算结果
     *
     * @param eventTime 时间集合
     * @param startKey  起始时间Key
     * @param endKey    结束时间Key
     * @return 计算结果
     */
    public static long getEventCostTime(Map<String, Long> eventTime, String startKey, String endKey) {
        // Both keys must be present, otherwise the phase counts as zero rather than a partial
        // difference; e.g. start 1000 and end 1250 give 250.
        if (eventTime.containsKey(startKey) && eventTime.containsKey(endKey)) {
            return eventTime.get(endKey) - eventTime.get(startKey);
        }
        return 0;
    }

    /**
     * 获取本机IP
     *
     * @return 本机Ip
     */
    public static String getIPAddress() {
        try {
            // Interfaces and addresses are walked in enumeration order and the first match wins,
            // so with several active interfaces the result depends on the order the platform
            // reports them.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // IPv6 textual forms always contain a colon, so a colon-free host address
                        // is taken as IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (isIPv4) {
                            return sAddr;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when no interface has a non-loopback IPv4 address or when enumeration throws.
        return "0.0.0.0";
    }

    /**
     * 获取当前网络状态，NoNetwork:无网络，WiFi:WIFI，WWAN:移动网络，Unknown:未知状态
     *
     * @return 网络状态
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkState() {
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return NETWORK_NONE;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return NETWORK_NONE;
        }

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return NETWORK_NONE;
        }

        // Only the WiFi and mobile types are mapped; any other transport type reports Unknown.
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_WWAN;
        } else {
            return NETWORK_UNKNOW;
        }
    }

    /**
     * 文件大小格式化方法
     *
     * @param size 文件大小
     * @return 格式化结果
     */
    public static SpannableString getPrintSizeForSpannable(long size) {
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
        // Under 1024 the value is shown as plain bytes with only the trailing "B" halved, e.g. 512
        // becomes "512B".
        if (size < 1024) {
            SpannableString spannableString = new SpannableString(String.valueOf(size) + "B");
            spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        // Integer division truncates, so 1536 bytes shows as "1KB"; the last two characters, "KB",
        // get the half-size span.
        size = size / 1024;
        if (size < 1024) {
            SpannableString spannableString = new SpannableString(String.valueOf(size) + "KB");
            spannableString.setSpan(sizeSpan, spannableString.length() - 2, spannableString.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        size = size / 1024;
        if (size < 1024) {
            // size now holds whole megabytes, so multiplying by 100 and splitting again yields
            // that whole number and a zero remainder; e.g. 5,767,168 bytes reaches here as 5 and
            // prints "5.0MB".
            long mbSize = size * 100;
            long mbInteger = mbSize / 100;
            long mbFloat = mbSize % 100;
            String mbSizeString = String.valueOf(mbInteger) + "." + String.valueOf(mbFloat) + "MB";
            SpannableString spannableString = new SpannableString(mbSizeString);
            spannableString.setSpan(sizeSpan, spannableString.length() - 2, spannableString.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        // size is still whole megabytes; scaling by 100 before dividing by 1024 keeps two
        // fractional digits, e.g. 1536 gives 150, printed as "1.50GB".
        size = size * 100 / 1024;
        long gbInteger = size / 100;
        long gbFloat = size % 100;
        String gbSizeString = String.valueOf(gbInteger) + "." + String.valueOf(gbFloat) + "GB";
        SpannableString spannableString = new SpannableString(gbSizeString);
        spannableString.setSpan(sizeSpan, spannableString.length() - 2, spannableString.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 读取用户设置耗时门限值
     *
     * @param context 上下文
     * @param key     耗时的key值
     */
    private static int getSettingTimeout(Context context, String key) {
        // The threshold is stored as a string preference; a missing key reads as "0".
        String timeout = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");

        int timeoutInt = 0;
        try {
            // A value that is not an integer is logged and treated as 0, which isTimeout reads as
            // no threshold set.
            timeoutInt = Integer.parseInt(timeout);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return timeoutInt;
    }

    /**
     * 判断取关键key耗时设置
     *
     * @param context 上下文
     * @param certKey key值
     * @param value   当前的耗时
     * @return 是否超过设置的门限
     */
    public static boolean isTimeout(Context context, String certKey, Long value) {
        int allTimout = getSettingTimeout(context, certKey);
        // A threshold of 0 or less disables the check; e.g. threshold 300 with value 450 returns
        // true, and with value 300 returns false.
        return allTimout > 0 && (value != null) && (value > allTimout);
    }

    /**
     * 判断是否开启Wifi代理
     *
     * @param context 上下文
     * @return 是否开启Wifi代理
     */
    public static boolean isWifiProxy(Context context) {
        // Reads the JVM-wide proxy system properties rather than querying a connection.
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing port becomes -1, which counts as no proxy even when a host is set.
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /**
     * 将详细的耗时统计结果转化为Map结果
     *
     * @param eventTimeMap 详细的耗时统计结果
     * @return MAP
     */
    public static LinkedHashMap<String, Long> transformToTraceDetail(Map<String, Long> eventTimeMap) {
        // LinkedHashMap keeps insertion order, so consumers see total first, then DNS, secure
        // connect, connect, request headers, request body, response headers and response body; any
        // phase lacking either timestamp is stored as 0.
        LinkedHashMap<String, Long> traceDetailMap = new LinkedHashMap<>();
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_TOTAL, getEventCostTime(eventTimeMap, NetworkTraceBean
                .CALL_START, NetworkTraceBean.CALL_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_DNS, getEventCostTime(eventTimeMap, NetworkTraceBean
                .DNS_START, NetworkTraceBean.DNS_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_SECURE_CONNECT, getEventCostTime(eventTimeMap, NetworkTraceBean
                .SECURE_CONNECT_START, NetworkTraceBean.SECURE_CONNECT_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_CONNECT, getEventCostTime(eventTimeMap, NetworkTraceBean
                .CONNECT_START, NetworkTraceBean.CONNECT_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_REQUEST_HEADERS, getEventCostTime(eventTimeMap, NetworkTraceBean
                .REQUEST_HEADERS_START, NetworkTraceBean.REQUEST_HEADERS_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_REQUEST_BODY, getEventCostTime(eventTimeMap, NetworkTraceBean
                .REQUEST_BODY_START, NetworkTraceBean.REQUEST_BODY_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_RESPONSE_HEADERS, getEventCostTime(eventTimeMap,
                NetworkTraceBean.RESPONSE_HEADERS_START, NetworkTraceBean.RESPONSE_HEADERS_END));
        traceDetailMap.put(NetworkTraceBean.TRACE_NAME_RESPONSE_BODY, getEventCostTime(eventTimeMap, NetworkTraceBean
                .RESPONSE_BODY_START, NetworkTraceBean.RESPONSE_BODY_END));
        return traceDetailMap;
    }
}
