/*
 * Maps a date-pattern string to six flags, ordered year, month, day, hour, minute and second,
 * telling which time fields to show, and formats a Date as a full timestamp. The static formatters
 * serve only as pattern sources. The private matcher compares those patterns against the input by
 * exact string equality.
 */
package com.brivitro.framework.pickerview.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Only toPattern() is read from these formatters and their parse and format are never called,
     * so they act as pattern constants.
     */
    private static SimpleDateFormat FORMAT_YM = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat FORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat FORMAT_YMD_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat FORMAT_YMD_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat FORMAT_YMD_H = new SimpleDateFormat("yyyy-MM-dd HH");
    private static SimpleDateFormat FORMAT_MD_H = new SimpleDateFormat("MM-dd HH");
    private static SimpleDateFormat FORMAT_MD = new SimpleDateFormat("MM-dd");

    /**
     * 根据传入的日期格式返回时间轴状态
     */
    public static boolean[] getShowType(String dateFormat) {
        //默认全部显示
        boolean[] type = new boolean[]{true, true, true, true, true, true};
        // Branches test exact pattern equality in this order, and the first match wins. Example:
        // "yyyy-MM-dd HH:mm" misses the first three branches and sets
        // {true,true,true,true,true,false}. A pattern not listed, such as "yyyy/MM/dd", or a null
        // input keeps the all-true default.
        if (isPareFormatSuccess(FORMAT_YM, dateFormat)) {
            type = new boolean[]{true, true, false, false, false, false};
        } else if (isPareFormatSuccess(FORMAT_YMD, dateFormat)) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (isPareFormatSuccess(FORMAT_YMD_HMS, dateFormat)) {
            type = new boolean[]{true, true, true, true, true, true};
        } else if (isPareFormatSuccess(FORMAT_YMD_HM, dateFormat)) {
            type = new boolean[]{true, true, true, true, true, false};
        } else if (isPareFormatSuccess(FORMAT_YMD_H, dateFormat)) {
            type = new boolean[]{true, true, true, true, false, false};
        } else if (isPareFormatSuccess(FORMAT_MD_H, dateFormat)) {
            // Month-first patterns clear the year flag. For example, "MM-dd HH" shows only month,
            // day and hour.
            type = new boolean[]{false, true, true, true, false, false};
        } else if (isPareFormatSuccess(FORMAT_MD, dateFormat)) {
            type = new boolean[]{false, true, true, false, false, false};
        }
        return type;
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // The date must be non-null, because date.getTime() here throws before any formatting
        // happens.
        Log.d("getTime", "select date millis: " + date.getTime());
        // A fresh formatter is built on each call with the default locale and time zone, and it
        // always yields the full seconds-precision form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 判断日期格式是否匹配
     */
    private static boolean isPareFormatSuccess(SimpleDateFormat format, String dateFormat) {
        // This compares the pattern text, not its meaning, so "yyyy-M-d" does not match
        // "yyyy-MM-dd". A null dateFormat compares unequal and returns false.
        String pattern = format.toPattern();
        if (pattern.equals(dateFormat)) {
            return true;
        } else {
            return false;
        }
    }
}
