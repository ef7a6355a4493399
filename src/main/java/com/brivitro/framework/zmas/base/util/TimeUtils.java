/*
 * Formats and parses durations and timestamps. The Context overload turns a millisecond duration
 * into a localized spannable string, choosing seconds, minutes, hours or days by magnitude and
 * halving the unit characters. The other two overloads convert between epoch milliseconds and text
 * using a caller-supplied SimpleDateFormat pattern.
 */
package com.brivitro.framework.zmas.base.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.brivitro.framework.zmas.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Durations in milliseconds: MINUTE is 60,000, HOUR 3,600,000 and DAY 86,400,000.
     */
    public static final long SECOND = 1000L;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;

    /**
     * 时间格式化方法
     *
     * @param time 待格式化时间
     * @return 格式化时间
     */
    public static SpannableString formatTime(Context mContext, long time) {
        SpannableString spannableString;
        // Zero uses a fixed default resource string, with only its last character halved.
        if (time == 0) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            spannableString = new SpannableString(mContext.getString(R.string
                    .zmas_sdk_network_summary_total_time_default));
            spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        // Each tier gives way to the next once its leading number would reach three digits; below
        // 100 seconds only whole seconds are shown, e.g. 42,500 ms gives 42.
        if (time < 100 * SECOND) {
            String text = mContext.getString(R.string.zmas_sdk_network_summary_total_time_second, time / SECOND);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            spannableString = new SpannableString(text);
            spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        if (time < 100 * MINUTE) {
            // E.g. 125,000 ms gives 2 minutes and 5 seconds; the span offsets halve the one
            // character right after the minute digits and also the last character of the formatted
            // text.
            long multiple = time / MINUTE;
            long remain = (time % MINUTE) / SECOND;
            String text = mContext.getString(R.string.zmas_sdk_network_summary_total_time_minute, multiple, remain);

            spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(0.5f), String.valueOf(multiple).length(),
                    String.valueOf(multiple).length() + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 1, spannableString.length
                            (),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        if (time < 100 * HOUR) {
            long multiple = time / HOUR;
            long remain = (time % HOUR) / MINUTE;
            String text = mContext.getString(R.string.zmas_sdk_network_summary_total_time_hour, multiple, remain);

            spannableString = new SpannableString(text);
            // Here the two characters right after the hour digits are halved, along with the final
            // character.
            spannableString.setSpan(new RelativeSizeSpan(0.5f), String.valueOf(multiple).length(),
                    String.valueOf(multiple).length() + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 1, spannableString.length
                            (),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        // From 100 hours up, whole days plus leftover hours are shown: 360,000,000 ms gives 4 days
        // and 4 hours, with one character after the day digits and the last two characters halved.
        long day = time / DAY;
        long time2 = (time % DAY) / HOUR;
        String text = mContext.getString(R.string.zmas_sdk_network_summary_total_time_day, day, time2);

        spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), String.valueOf(day).length(), String.valueOf(day).length() +
                1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), spannableString.length() - 2, spannableString.length(),
                Spanned
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 时间格式化方法
     *
     * @param stamp     待格式化时间戳
     * @param formatter 格式化模式
     * @return 格式化时间
     */
    public static String formatTime(long stamp, String formatter) {
        // A new formatter is built per call, using the default locale and time zone, so the output
        // follows device settings.
        SimpleDateFormat format = new SimpleDateFormat(formatter);
        return format.format(new Date(stamp));
    }

    /**
     * 格式化时间
     *
     * @param date      日期
     * @param formatter 格式化格式
     * @return long型的计算结果
     */
    public static long formatTime(String date, String formatter) {
        SimpleDateFormat format = new SimpleDateFormat(formatter);
        // Stays 0 when the text does not match the pattern.
        long time = 0;
        try {
            Date date1 = format.parse(date);
            if (null != date1) {
                time = date1.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
}
