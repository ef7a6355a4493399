/*
 * Joins two strings around one character; for example, join("A", '-', "B") gives "A-B".
 */
package com.welretro.jointdist.scan;

public final class StringUtils {
    public static String join(final String header, final char divider, final String tail) {
        return "" + header + divider + tail;
    }
}
