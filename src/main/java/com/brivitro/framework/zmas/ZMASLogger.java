/*
 * Thin static wrappers over the LoggerManager singleton. i, w and e map to levels 0, 1 and 2 and
 * use the "Default" type unless one is given. All of them funnel into log, and upload hands a
 * file, extra parameters and a callback straight to the manager.
 */
package com.brivitro.framework.zmas;

import com.brivitro.framework.zmas.log.LogLevel;
import com.brivitro.framework.zmas.log.LogType;
import com.brivitro.framework.zmas.logger.LogUploadCallBack;
import com.brivitro.framework.zmas.logger.LoggerManager;

import java.io.File;

public class ZMASLogger {

    /**
     * The one-argument forms send the message in the tag slot with a null msg. For example,
     * e("boom") becomes log("boom", null, "Default", 2).
     */
    public static void i(String message) {
        log(message, null, "Default", 0);
    }

    public static void w(String message) {
        log(message, null, "Default", 1);
    }

    public static void e(String message) {
        log(message, null, "Default", 2);
    }

    /**
     * The two-argument forms keep tag and message in their own slots.
     */
    public static void i(String TAG, String message) {
        log(TAG, message, "Default", 0);
    }

    public static void w(String TAG, String message) {
        log(TAG, message, "Default", 1);
    }

    public static void e(String TAG, String message) {
        log(TAG, message, "Default", 2);
    }

    public static void i(String TAG, String message, @LogType String type) {
        log(TAG, message, type, 0);
    }

    public static void w(String TAG, String message, @LogType String type) {
        log(TAG, message, type, 1);
    }

    public static void e(String TAG, String message, @LogType String type) {
        log(TAG, message, type, 2);
    }

    /**
     * 记录日志
     *
     * @param tag       日志内容标示
     * @param msg       日志信息
     * @param type      日志类型
     * @param level     等级
     */
    public static void log(String tag, String msg, @LogType String type, @LogLevel int level) {
        // The single point where every level method reaches LoggerManager.
        LoggerManager.getInstance().log(tag, msg, type, level);
    }

    /**
     * 上传
     *
     * @param file        日志文件
     * @param extraParams 额外参数
     * @param callBack    上传回调
     */
    public static void upload(File file, String extraParams, LogUploadCallBack callBack) {
        // Arguments are forwarded unchanged; how the callback is invoked is up to LoggerManager.
        LoggerManager.getInstance().upload(file, extraParams, callBack);
    }
}
