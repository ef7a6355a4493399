package com.brivitro.framework.zmas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.cat.constants.WSCatModel;

import java.util.Map;

/**
 * Static facade over CatManager. The overloads only fill the missing arguments with null and add
 * no logic of their own.
 */
public class ZMASCat {

    /**
     * 记录自定义事件
     *
     * @param eventId 事件ID
     * @param args    扩展参数
     */
    public static void custom(@NonNull String eventId, @Nullable Map<String, Object> args) {
        // With no page, no event name and no params, only eventId and args reach CatManager.
        CatManager.getInstance().addCustomEvent(null, eventId, null, null, args);
    }

    /**
     * 记录自定义事件
     *
     * @param eventId 事件ID
     */
    public static void custom(@NonNull String eventId) {
        CatManager.getInstance().addCustomEvent(null, eventId, null, null, null);
    }

    /**
     * 记录自定义事件
     *
     * @param page    页面Object
     * @param eventId 事件ID
     */
    public static void custom(@NonNull Object page, @NonNull String eventId) {
        CatManager.getInstance().addCustomEvent(page, eventId, null, null, null);
    }

    /**
     * 记录自定义事件
     *
     * @param page    页面Object
     * @param eventId 事件ID
     * @param args    扩展参数
     */
    public static void custom(@NonNull Object page, @NonNull String eventId, @Nullable Map<String, Object> args) {
        CatManager.getInstance().addCustomEvent(page, eventId, null, null, args);
    }

    /**
     * 记录 WebSocket 事件
     *
     * @param connectUrl WebSocket 链接地址
     * @param model      WebSocket 变更后状态
     */
    public static void webSocket(String connectUrl, WSCatModel model) {
        // A null fromPage is passed when the caller gives no source page.
        CatManager.getInstance().addWebSocketEvent(null, connectUrl, model);
    }

    /**
     * 记录 WebSocket 事件
     *
     * @param fromPage   来源页面
     * @param connectUrl WebSocket 链接地址
     * @param model      WebSocket 变更后状态
     */
    public static void webSocket(String fromPage, String connectUrl, WSCatModel model) {
        CatManager.getInstance().addWebSocketEvent(fromPage, connectUrl, model);
    }

    /**
     * 记录 H5 错误日志
     *
     * @param message 错误消息
     * @param level   错误级别
     * @param args    扩展参数
     */
    public static void webError(String message, ErrorLevelEnum level, Map<String, Object> args) {
        // Same as the four-argument form with fromPage set to null.
        webError(null, message, level, args);
    }

    /**
     * 记录 H5 错误日志
     *
     * @param fromPage 来源页面
     * @param message  错误消息
     * @param level    错误级别
     * @param args     扩展参数
     */
    public static void webError(String fromPage, String message, ErrorLevelEnum level, Map<String, Object> args) {
        CatManager.getInstance().addH5ErrorEvent(fromPage, message, level, args);
    }

    /**
     * 进入页面事件
     *
     * @param page 页面 Object
     */
    public static void enterPage(@NonNull Object page) {
        CatManager.getInstance().enterPage(page);
    }

    /**
     * 离开页面事件
     *
     * @param page 页面 Object
     */
    public static void leavePage(@NonNull Object page) {
        CatManager.getInstance().leavePage(page);
    }

    /**
     * 开始记录时长
     *
     * @param key 当前唯一 Key, 需与调用 #usageDuration() 时保持一致
     * @param timeStamp 当前时间戳
     */
    public static void startDuration(@NonNull String key, long timeStamp) {
        // key must match the later usageDuration call so the two timestamps can be paired.
        CatManager.getInstance().startDuration(key, timeStamp);
    }

    /**
     * 使用时长
     *
     * @param key 当前唯一的 Key, 需与调用 #startDuration() 时保持一致
     * @param timeStamp 当前时间戳
     */
    public static void usageDuration(@NonNull String key, long timeStamp) {
        // Uses the same key as startDuration. The caller supplies both timestamps.
        CatManager.getInstance().usageDuration(key, timeStamp);
    }

    /**
     * 记录 RN 错误日志
     *
     * @param message 错误消息
     * @param level   错误等级
     * @param args    扩展参数
     */
    public static void rnError(String message, ErrorLevelEnum level, Map<String, Object> args) {
        // Same as the four-argument form with fromPage set to null.
        rnError(null, message, level, args);
    }

    /**
     * 记录 RN 错误日志
     *
     * @param fromPage 来源页面
     * @param message  错误消息
     * @param level    错误等级
     * @param args     扩展参数
     */
    public static void rnError(String fromPage, String message, ErrorLevelEnum level, Map<String, Object> args) {
        CatManager.getInstance().addRNErrorEvent(fromPage, message, level, args);
    }

    /**
     * 记录 Native 错误日志
     *
     * @param message 错误消息
     */
    public static void crash(String message) {
        // Both fromPage and args are null.
        CatManager.getInstance().addCrashEvent(null, message, null);
    }

    /**
     * 记录 Native 错误日志
     *
     * @param message 错误消息
     * @param args    扩展参数
     */
    public static void crash(String message, Map<String, Object> args) {
        CatManager.getInstance().addCrashEvent(null, message, args);
    }

    /**
     * 记录 Native 错误日志
     *
     * @param fromPage 来源页面
     * @param message  错误消息
     * @param args     扩展参数
     */
    public static void crash(String fromPage, String message, Map<String, Object> args) {
        CatManager.getInstance().addCrashEvent(fromPage, message, args);
    }

    /**
     * 记录页面事件日志
     *
     * @param page       页面 Object
     * @param customPage 自定义页面名称
     * @param eventId    事件ID
     * @param costTime   所花费时间
     * @param args       扩展参数
     */
    public static void page(@NonNull Object page, @NonNull String customPage, @NonNull String eventId, long costTime, @Nullable Map<String, Object> args) {
        CatManager.getInstance().addPageEvent(page, customPage, eventId, costTime, args);
    }

    /**
     * 记录页面事件日志
     *
     * @param page 页面
     */
    public static void portal(String page) {
        // Records only the page; event, label and args are null.
        portal(page, null, null, null);
    }

    /**
     * 记录页面事件日志
     *
     * @param page  页面
     * @param event 事件ID
     * @param label 事件标签
     * @param args  扩展参数
     */
    public static void portal(String page, String event, String label, Map<String, Object> args) {
        CatManager.getInstance().addPortalEvent(page, event, label, args);
    }

    /**
     * 记录 Track 事件
     *
     * @param page   所属页面
     * @param event  当前事件ID
     * @param label  事件标签
     * @param value  事件值
     * @param params 额外参数
     * @param args   扩展参数
     */
    public static void track(@NonNull Object page, @NonNull String event, @NonNull String label, String value, String params, @Nullable Map<String, Object> args) {
        CatManager.getInstance().addTrackEvent(page, event, label, value, params, args);
    }

    /**
     * 记录普通事件日志
     *
     * @param eventId 事件ID
     * @param args    扩展参数
     */
    public static void event(@NonNull String eventId, @Nullable Map<String, Object> args) {
        // Same shape as custom(): page, eventName and params are null.
        CatManager.getInstance().addEvent(null, eventId, null, null, args);
    }

    /**
     * 记录普通事件日志
     *
     * @param eventId 事件ID
     */
    public static void event(@NonNull String eventId) {
        CatManager.getInstance().addEvent(null, eventId, null, null, null);
    }

    /**
     * 记录普通事件日志
     *
     * @param page    页面Object
     * @param eventId 事件ID
     * @param args    扩展参数
     */
    public static void event(@NonNull Object page, @NonNull String eventId, @Nullable Map<String, Object> args) {
        CatManager.getInstance().addEvent(page, eventId, null, null, args);
    }

    /**
     * 记录普通事件日志
     *
     * @param page    页面Object
     * @param eventId 事件ID
     */
    public static void event(@NonNull Object page, @NonNull String eventId) {
        CatManager.getInstance().addEvent(page, eventId, null, null, null);
    }

    /**
     * 记录自定义事件
     *
     * @param page      页面名称
     * @param eventId   事件ID
     * @param eventName 事件自定义前缀
     * @param params    额外参数
     * @param args      扩展参数
     */
    public static void custom(Object page, String eventId, String eventName, String params, Map<String, Object> args) {
        // Full form that the shorter custom overloads reduce to.
        CatManager.getInstance().addCustomEvent(page, eventId, eventName, params, args);
    }

    /**
     * 记录普通事件日志
     *
     * @param page      页面名称
     * @param eventId   事件ID
     * @param eventName 事件自定义前缀
     * @param params    额外参数
     * @param args      扩展参数
     */
    public static void event(Object page, String eventId, String eventName, String params, Map<String, Object> args) {
        // Full form that the shorter event overloads reduce to.
        CatManager.getInstance().addEvent(page, eventId, eventName, params, args);
    }

    /**
     * 更新 Resume 页面的参数
     *
     * @param page       当前界面对象
     * @param customPage 自定义页面名称
     * @param eventId    事件ID
     * @param args       自定义参数
     */
    public static void updateArgs(@NonNull Object page, @NonNull String customPage, @NonNull String eventId, @Nullable Map<String, Object> args) {
        CatManager.getInstance().updateArgs(page, customPage, eventId, args);
    }

    /**
     * 更新 Resume 页面的参数
     *
     * @param page       当前界面对象
     * @param customPage 自定义页面名称
     * @param eventId    事件ID
     * @param params     额外参数
     * @param args       自定义参数
     */
    public static void updateArgs(@NonNull Object page, @NonNull String customPage, @NonNull String eventId, @NonNull String params, @Nullable Map<String, Object> args) {
        CatManager.getInstance().updateArgs(page, customPage, eventId, params, args);
    }

    /**
     * 清除当前 Resume 页面的参数
     *
     * @param page 页面对象
     */
    public static void clearArgs(@NonNull Object page) {
        CatManager.getInstance().clearArgs(page);
    }

    /**
     * 更新 Resume 页面的参数
     *
     * @param page 当前界面对象
     * @param args 自定义参数
     */
    public static void updateArgs(@NonNull Object page, @Nullable Map<String, Object> args) {
        // customPage and eventId are passed as null, so only the page and args are supplied.
        CatManager.getInstance().updateArgs(page, null, null, args);
    }

    /**
     * 全局自定义参数
     *
     * @param args 传入参数
     */
    public static void setExtraParams(Map<String, Object> args) {
        // Applies to every later Cat event, not to a single page.
        CatManager.getInstance().setExtraParams(args);
    }

    /**
     * 设置 FPS 类型日志
     *
     * @param customPage 自定义界面
     * @param value      FPS值
     * @param args       扩展参数
     */
    public static void fps(String customPage, float value, Map<String, Object> args) {
        CatManager.getInstance().addFpsEvent(customPage, value, args);
    }

    /**
     * 设置 FPS 类型日志
     *
     * @param value FPS值
     * @param args  扩展参数
     */
    public static void fps(float value, Map<String, Object> args) {
        // customPage is null, so the event carries no custom page name.
        CatManager.getInstance().addFpsEvent(null, value, args);
    }

    /**
     * 设置 FPS 类型日志
     *
     * @param value FPS值
     */
    public static void fps(float value) {
        CatManager.getInstance().addFpsEvent(null, value, null);
    }

    /**
     * 设置 CPU 类型日志
     *
     * @param customPage 自定义界面
     * @param value      CPU值
     * @param args       扩展参数
     */
    public static void cpu(String customPage, float value, Map<String, Object> args) {
        CatManager.getInstance().addCpuEvent(customPage, value, args);
    }

    /**
     * 设置 CPU 类型日志
     *
     * @param value CPU值
     * @param args  扩展参数
     */
    public static void cpu(float value, Map<String, Object> args) {
        // customPage is null, so the event carries no custom page name.
        CatManager.getInstance().addCpuEvent(null, value, args);
    }

    /**
     * 设置 CPU 类型日志
     *
     * @param value CPU值
     */
    public static void cpu(float value) {
        CatManager.getInstance().addCpuEvent(null, value, null);
    }

    /**
     * 设置 MEMORY 类型日志
     *
     * @param customPage 自定义界面
     * @param value      MEMORY值
     * @param args       扩展参数
     */
    public static void memory(String customPage, float value, Map<String, Object> args) {
        CatManager.getInstance().addMemoryEvent(customPage, value, args);
    }

    /**
     * 设置 MEMORY 类型日志
     *
     * @param value MEMORY值
     * @param args  扩展参数
     */
    public static void memory(float value, Map<String, Object> args) {
        // customPage is null, so the event carries no custom page name.
        CatManager.getInstance().addMemoryEvent(null, value, args);
    }

    /**
     * 设置 MEMORY 类型日志
     *
     * @param value MEMORY值
     */
    public static void memory(float value) {
        CatManager.getInstance().addMemoryEvent(null, value, null);
    }
}
