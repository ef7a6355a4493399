/*
 * Converts epoch milliseconds into date and time strings with SimpleDateFormat, classifies a time
 * against the current clock (today, yesterday, the day before, same week), and parses strings back
 * into milliseconds. getRecentTime ties these together: it finds the midnight boundaries, falls
 * back to isSameWeekDates and getWeekOfDate for older dates, and uses getTodayTimeBucket for brief
 * labels of today. No state is shared between calls, because each method builds its own Calendar
 * and SimpleDateFormat in the default time zone.
 */
package com.brivitro.pda.device.api.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String FORMAT_YM_DOT = "yyyy.MM";
    private static final String FORMAT_YM_SPEC = "yyyy-MM";
    private static final String FORMAT_YMD_DOT = "yyyy.MM.dd";
    private static final String FORMAT_YMD_SPEC = "yyyy/MM/dd";

    /**
     * Counts whole years using YEAR (field 1) and DAY_OF_YEAR (field 6). A birth on day 200 of
     * 2000, checked on day 150 of 2024, gives 24 - 1 = 23. Zero or negative input returns 0.
     */
    public static int getAge(long millis) {
        if (millis <= 0) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(1);
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(millis);
        int age = currentYear - birth.get(1);
        return now.get(6) < birth.get(6) ? age - 1 : age;
    }

    /**
     * Once the duration reaches a minute it is split into minutes and remaining seconds, so 125000
     * ms becomes 125 s and is passed as 2 and 5. Under 60 s only the seconds are passed.
     */
    public static String getAudioTime(long millis) {
        long secondsByMilliseconds = getSecondsByMilliseconds(millis);
        if (secondsByMilliseconds < 60) {
            return String.format("", Long.valueOf(secondsByMilliseconds));
        }
        return String.format("", Long.valueOf(secondsByMilliseconds / 60), Long.valueOf(secondsByMilliseconds % 60));
    }

    public static String getBirthAtTime(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return getBirthAtTime(date);
    }

    public static String getChineseYm(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("", Locale.CHINESE).format(date);
    }

    public static String getChineseYmd(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("", Locale.CHINESE).format(date);
    }

    /**
     * The dot pattern formats March 2024 as 2024.03. The Spec variants work the same way with the
     * dash or slash patterns in the constants above.
     */
    public static String getDotYm(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat(FORMAT_YM_DOT, Locale.CHINESE).format(date);
    }

    public static String getDotYmd(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat(FORMAT_YMD_DOT, Locale.CHINESE).format(date);
    }

    public static String getRecentTime(long millis) {
        return getRecentTime(millis, false);
    }

    /**
     * Integer division truncates, so 2500 gives 2. Any value under 1000, including negatives,
     * gives 0.
     */
    public static long getSecondsByMilliseconds(long millis) {
        if (millis < 1000) {
            return 0;
        }
        return millis / 1000;
    }

    public static String getSpecHm(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("", Locale.CHINESE).format(date);
    }

    public static String getSpecHms(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("", Locale.CHINESE).format(date);
    }

    public static String getSpecYm(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat(FORMAT_YM_SPEC, Locale.CHINESE).format(date);
    }

    public static String getSpecYmd(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat(FORMAT_YMD_SPEC, Locale.CHINESE).format(date);
    }

    public static String getSpecYmdHms(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(date);
    }

    /**
     * HOUR_OF_DAY (field 11) is always 0 to 23, so hours 0 to 11 use morningFormat and hours 12 to
     * 23 use afternoonFormat. Each half is split again at 5 and at 18 into its own branch.
     */
    public static String getTodayTimeBucket(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat morningFormat = new SimpleDateFormat("", Locale.getDefault());
        SimpleDateFormat afternoonFormat = new SimpleDateFormat("", Locale.getDefault());
        int hour = calendar.get(11);
        if (hour >= 0 && hour < 5) {
            return "" + morningFormat.format(date);
        } else if (hour >= 5 && hour < 12) {
            return "" + morningFormat.format(date);
        } else if (hour >= 12 && hour < 18) {
            return "" + afternoonFormat.format(date);
        } else if (hour >= 18 && hour < 24) {
            return "" + afternoonFormat.format(date);
        } else {
            return "";
        }
    }

    /**
     * DAY_OF_WEEK (field 7) runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
     * seven entries 0 to 6.
     */
    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"", "", "", "", "", "", ""};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return weekDays[calendar.get(7) - 1];
    }

    public static String getYmd(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("", Locale.CHINESE).format(date);
    }

    public static String getYmdhms(long millis) {
        Date date = new Date();
        date.setTime(millis);
        return new SimpleDateFormat("", Locale.CHINESE).format(date);
    }

    public static String getZoneTime(long millis) {
        Date date = new Date(millis);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        // Zeroing fields 11 to 14 (HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND) leaves today's local
        // midnight. 86400000 ms is one day, which gives the start of yesterday and of the day
        // before.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date todayStart = calendar.getTime();
        Date yesterdayStart = new Date(todayStart.getTime() - 86400000);
        Date dayBeforeStart = new Date(yesterdayStart.getTime() - 86400000);
        // The tests run newest first: at or after today's start (future times included), then
        // yesterday, then the day before, then the same year by Date.getYear, then the remaining
        // pattern. The chosen text is always followed by a space and the time text.
        return (!date.before(todayStart) ? "" : !date.before(yesterdayStart) ? "" : !date.before(dayBeforeStart) ? "" : date.getYear() == now.getYear() ? new SimpleDateFormat("", Locale.getDefault()).format(date) : new SimpleDateFormat("", Locale.getDefault()).format(date)) + " " + new SimpleDateFormat("", Locale.getDefault()).format(date);
    }

    /**
     * Compares WEEK_OF_YEAR (field 3). When the years differ by one and the earlier date is in
     * December (MONTH, field 2, value 11), the locale may number late-December days as week 1 of
     * the next year, so Dec 30 and Jan 2 can both match in week 1. Any other year gap returns
     * false.
     */
    public static boolean isSameWeekDates(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        int yearDiff = calendar1.get(1) - calendar2.get(1);
        if (yearDiff == 0) {
            return calendar1.get(3) == calendar2.get(3);
        } else if (1 == yearDiff && 11 == calendar2.get(2)) {
            return calendar1.get(3) == calendar2.get(3);
        } else if (-1 != yearDiff || 11 != calendar1.get(2)) {
            return false;
        } else {
            return calendar1.get(3) == calendar2.get(3);
        }
    }

    /**
     * Matches YEAR, MONTH and DAY_OF_MONTH (fields 1, 2 and 5) against the current local date, so
     * the time of day is ignored.
     */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        int yearDiff = now.get(1) - target.get(1);
        int monthDiff = now.get(2) - target.get(2);
        int dayDiff = now.get(5) - target.get(5);
        if (yearDiff != 0 || monthDiff != 0 || dayDiff != 0) {
            return false;
        }
        return true;
    }

    public static boolean isYesterday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        // Moving the target one day forward lets the today test apply. add rolls over the month
        // and year, so Dec 31 2023 becomes Jan 1 2024 and matches when today is Jan 1 2024.
        target.add(5, 1);
        int yearDiff = now.get(1) - target.get(1);
        int monthDiff = now.get(2) - target.get(2);
        int dayDiff = now.get(5) - target.get(5);
        if (yearDiff != 0 || monthDiff != 0 || dayDiff != 0) {
            return false;
        }
        return true;
    }

    public static long toSimpleTimeStamp(String text) {
        return toTimeStamp("yyyy-MM-dd HH:mm:ss", text);
    }

    /**
     * A ParseException is printed and the method returns 0, so 0 marks a failed parse.
     */
    public static long toTimeStamp(String pattern, String text) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        try {
            date = simpleDateFormat.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }

    /**
     * Uses the same midnight boundaries as getZoneTime, but a date older than the day before
     * becomes a weekday name when it falls in the current week, and yyyy-MM-dd otherwise. With
     * brief false the label and the time text are joined by a space. With brief true, today's
     * times go through getTodayTimeBucket and older times return only the label.
     */
    public static String getRecentTime(long millis, boolean brief) {
        String dayLabel;
        Date date = new Date(millis);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date todayStart = calendar.getTime();
        Date yesterdayStart = new Date(todayStart.getTime() - 86400000);
        Date dayBeforeStart = new Date(yesterdayStart.getTime() - 86400000);
        if (!date.before(todayStart)) {
            dayLabel = "";
        } else if (!date.before(yesterdayStart)) {
            dayLabel = "";
        } else if (!date.before(dayBeforeStart)) {
            dayLabel = "";
        } else if (isSameWeekDates(date, now)) {
            dayLabel = getWeekOfDate(date);
        } else {
            dayLabel = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        String timeText = new SimpleDateFormat("", Locale.getDefault()).format(date);
        if (!brief) {
            return dayLabel + " " + timeText;
        } else if (!date.before(todayStart)) {
            return getTodayTimeBucket(date);
        } else {
            return dayLabel;
        }
    }

    /**
     * Uses the default locale, unlike the other formatters here. The long overload wraps its
     * millis into a Date and calls this method.
     */
    public static String getBirthAtTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
