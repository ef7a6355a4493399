/*
 * Static pass-throughs to FLog that tag each line with a class: warn forwards a format and any
 * number of arguments, debug exactly one.
 */
package app.logging;

import com.facebook.common.logging.FLog;

/** Class-tagged log lines of the memory cache, handed on to Fresco's FLog. */
public final class RnLogConstants {
    private RnLogConstants() {
    }

    public static void warn(Class<?> cls, String format, Object... args) {
        FLog.w(cls, format, args);
    }

    public static void debug(Class<?> cls, String format, Object arg) {
        FLog.d(cls, format, arg);
    }
}
