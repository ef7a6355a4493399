/*
 * Writes one debug-level log line under tag whose message is label followed directly by value,
 * with no separator.
 */
package android.support.v4.media;

import android.util.Log;

/**
 * Shared helper of the shrunk build: logs a label followed by a value under a tag.
 */
public class DebugLog {

    public static void logPair(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
