/*
 * Carries one RN tracking event: a type code, the page's url, module and version, a platform
 * label, elapsed time, a success flag and a failure reason. Static factories fill the fields for
 * each event kind, and toMap flattens the event into a key-value map for reporting.
 */
package com.brivitro.framework.zrn.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are public and mutable; elapsed_time is never set by the factories, so callers assign it
 * after creating the event.
 */
@Keep
public class TrackInfo {
    /**
     * 页面打开
     */
    public static final int TYPE_PAGE_VIEW = 1;
    /**
     * 页面渲染
     */
    public static final int TYPE_PAGE_RENDER = 2;
    /**
     * 加载成功
     */
    public static final int TYPE_LOAD_SUCCESS = 3;
    /**
     * 加载失败
     */
    public static final int TYPE_LOAD_FAILED = 4;

    /**
     * 类型 1:页面打开,2:页面渲染,3:加载成功，4:加载失败,
     */
    public int type;
    /**
     * 地址
     */
    public String url;
    /**
     * 模块
     */
    public String module;
    /**
     * 版本号
     */
    public String version;
    /**
     * 平台
     */
    public String platform = "Android";
    /**
     * 耗时
     */
    public long elapsed_time;
    /**
     * 是否成功
     */
    public boolean success = true;
    /**
     * 加载失败原因
     */
    public String reason;

    /**
     * Builds a new HashMap on each call. It leaves out type, so consumers that need it must read
     * the field, and it turns a null reason into an empty string; for example, pageView(...) maps
     * reason to "" and success to true.
     */
    @NonNull
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("module", module);
        map.put("version", version);
        map.put("platform", platform);
        map.put("elapsed_time", elapsed_time);
        map.put("success", success);
        map.put("reason", reason == null ? "" : reason);
        return map;
    }

    /**
     * 页面打开
     */
    @NonNull
    public static TrackInfo pageView(String url, String module, String version) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.type = TYPE_PAGE_VIEW;
        trackInfo.url = url;
        trackInfo.module = module;
        trackInfo.version = version;
        return trackInfo;
    }

    /**
     * 页面渲染成功
     */
    @NonNull
    public static TrackInfo pageRenderSuccess(String url, String module, String version) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.type = TYPE_PAGE_RENDER;
        trackInfo.url = url;
        trackInfo.module = module;
        trackInfo.version = version;
        return trackInfo;
    }

    /**
     * 页面渲染失败
     */
    @NonNull
    public static TrackInfo pageRenderFail(String url, String module, String version, String reason) {
        TrackInfo trackInfo = new TrackInfo();
        // Render failures share type 2 with render success and are told apart only by success
        // being false and reason being set.
        trackInfo.type = TYPE_PAGE_RENDER;
        trackInfo.url = url;
        trackInfo.module = module;
        trackInfo.version = version;
        trackInfo.success = false;
        trackInfo.reason = reason;
        return trackInfo;
    }

    /**
     * 加载成功
     */
    @NonNull
    public static TrackInfo loadSuccess(String url, String module, String version) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.type = TYPE_LOAD_SUCCESS;
        trackInfo.url = url;
        trackInfo.module = module;
        trackInfo.version = version;
        return trackInfo;
    }

    /**
     * 加载失败
     */
    @NonNull
    public static TrackInfo loadFail(String url, String module, String version, String reason) {
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.type = TYPE_LOAD_FAILED;
        trackInfo.url = url;
        trackInfo.module = module;
        trackInfo.version = version;
        // Type 4 marks the failure here; the reason is copied as given, and toMap turns a null one
        // into "".
        trackInfo.reason = reason;
        return trackInfo;
    }

    /**
     * Quotes every value, including the numeric and boolean ones, so type 1 prints as type='1'.
     */
    @NonNull
    @Override
    public String toString() {
        return "TrackInfo{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", module='" + module + '\'' +
                ", version='" + version + '\'' +
                ", platform='" + platform + '\'' +
                ", elapsed_time='" + elapsed_time + '\'' +
                ", success='" + success + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
