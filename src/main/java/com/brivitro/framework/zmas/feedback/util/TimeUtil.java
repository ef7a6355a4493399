/*
 * Formats the current time as year-month-day hour:minute:second.millisecond text.
 */
package com.brivitro.framework.zmas.feedback.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * @return 当前时间，格式 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String getCurrentTime() {
        // A new formatter is created on every call, so callers on different threads never share
        // formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
    }
}
