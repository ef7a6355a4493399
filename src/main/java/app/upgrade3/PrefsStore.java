/*
 * Static SharedPreferences wrapper; prefs must be assigned before putLong, which writes
 * asynchronously through apply.
 */
package app.upgrade3;

import android.content.SharedPreferences;

public class PrefsStore {

    public static SharedPreferences prefs;

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
