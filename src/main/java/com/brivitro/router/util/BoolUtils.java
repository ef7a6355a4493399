/*
 * Treats "true" or "yes" in any case, and "1", as true; the Object overload goes through
 * String.valueOf, and the int overload accepts only 1.
 */
package com.brivitro.router.util;

import android.text.TextUtils;

public class BoolUtils {

    private final static String TRUE = "true";
    private final static String YES = "yes";
    private final static String YES_KEY = "1";

    public static boolean isTrue(String value) {
        // Null or empty input returns false before toLowerCase is called; "1" must match exactly,
        // so " 1" or "01" give false.
        return !TextUtils.isEmpty(value) && ((TRUE.equals(value.toLowerCase())) || (YES.equals(value.toLowerCase())) || (YES_KEY.equals(value)));
    }

    public static boolean isTrue(Object value) {
        return value != null && isTrue(String.valueOf(value));
    }

    public static boolean isTrue(int value) {
        return value == 1;
    }
}
