/*
 * Static logging front end. Each level method funnels into the five-argument log, which passes
 * only the source name, message, type and level on to the LoggerManager singleton and never uses
 * its own tag argument. d, i and v use level 0, w uses 1 and e uses 2. Methods without an explicit
 * type fill in "Default".
 */
package com.brivitro.framework.zmas;

import androidx.annotation.Nullable;

import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.log.LogType;
import com.brivitro.framework.zmas.logger.LoggerManager;

import java.util.HashMap;
import java.util.Map;

public class ZMASLog {

    public void release() {

    }

    /**
     * The four-argument log passes this in the tag slot, which the five-argument log does not use,
     * so it never reaches LoggerManager.
     */
    private final static String TAG = "lego-log";

    /**
     * 设置全局扩展参数
     *
     * @param extraMap 扩展参数
     */
    public static void setExtraParams(@Nullable Map<String, Object> extraMap) {

    }

    public static Map<String, Long> getAllFilesInfo() {
        return new HashMap<>(0);
    }

    /**
     * 上传
     *
     */
    public static void upload() {

    }

    /**
     * The two-argument forms pass msg on as the source name and null as the message. For example,
     * d("A", "hi") reaches LoggerManager as source "hi", message null, type "Default", level 0.
     */
    public static void d(@Nullable String tag, @Nullable String msg) {
        d(tag, msg, null);
    }

    public static void w(@Nullable String tag, @Nullable String msg) {
        w(tag, msg, null);
    }

    public static void i(@Nullable String tag, @Nullable String msg) {
        i(tag, msg, null);
    }

    public static void v(@Nullable String tag, @Nullable String msg) {
        v(tag, msg, null);
    }

    public static void e(@Nullable String tag, @Nullable String msg) {
        e(tag, msg, null);
    }

    /**
     * The single-argument form routes through error(tag, msg, type) and then the four-argument
     * log. error("x") ends up as LoggerManager.log("x", null, "Default", 2), so the text arrives
     * as the source name.
     */
    public static void error(@Nullable String msg) {
        error(msg, null, "Default");
    }

    public static void warn(@Nullable String msg) {
        warn(msg, null, "Default");
    }

    public static void info(@Nullable String msg) {
        info(msg, null, "Default");
    }

    /**
     * These three-argument forms pass souceName and msg straight through; only the level differs
     * between them.
     */
    public static void d(@Nullable String tag, @Nullable String souceName, @Nullable String msg) {
        log(tag, souceName, msg, "Default", 0);
    }

    public static void i(@Nullable String tag, @Nullable String souceName, @Nullable String msg) {
        log(tag, souceName, msg, "Default", 0);
    }

    public static void w(@Nullable String tag, @Nullable String souceName, @Nullable String msg) {
        log(tag, souceName, msg, "Default", 1);
    }

    public static void e(@Nullable String tag, @Nullable String souceName, @Nullable String msg) {
        log(tag, souceName, msg, "Default", 2);
    }

    public static void v(@Nullable String tag, @Nullable String souceName, @Nullable String msg) {
        log(tag, souceName, msg, "Default", 0);
    }


    /**
     * Each of these shifts one slot through the four-argument log, so the tag given here arrives
     * as the source name.
     */
    public static void error(@Nullable String tag, @Nullable String msg, @LogType String type) {
        log(tag, msg, type, 2);
    }

    public static void warn(@Nullable String tag, @Nullable String msg, @LogType String type) {
        log(tag, msg, type, 1);
    }

    public static void info(@Nullable String tag, @Nullable String msg, @LogType String type) {
        log(tag, msg, type, 0);
    }

    /**
     * The tag parameter is not used; only souceName, msg, type and level are forwarded.
     */
    public static void log(String tag, @Nullable String souceName, @Nullable String msg,
                           @LogType String type, @LogLevel int level) {
        LoggerManager.getInstance().log(souceName, msg, type, level);
    }

    /**
     * 记录日志
     *
     * @param tag       日志内容标示
     * @param msg       日志信息
     * @param type      日志类型
     * @param level     等级
     */
    public static void log(@Nullable String tag, @Nullable String msg, @LogType String type, @LogLevel int level) {
        // TAG fills the tag slot, and this method's tag moves into the souceName position.
        ZMASLog.log(TAG, tag, msg, type, level);
    }

}
