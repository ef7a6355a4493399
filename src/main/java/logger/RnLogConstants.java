/*
 * Holds the default log threshold as a constant; the private constructor forbids instances.
 */
package logger;

import android.util.Log;

/**
 * Log levels of the React Native pages' log policy (android.util.Log priorities).
 */
public final class RnLogConstants {
    /** Warnings and errors only. */
    public static final int defaultLevel = Log.WARN;

    private RnLogConstants() {
    }
}
