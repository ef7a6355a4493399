/*
 * apply updates the in-memory values at once and writes to disk in the background, without
 * reporting any write error.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Writes one preference value at once.
 */
public class PrefsHelper {

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
