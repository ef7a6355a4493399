/*
 * Writes every entry of the map as a string into the named private SharedPreferences file in one
 * editor transaction.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsWriter {
    public static void putAllPrefs(Context context, String str, Map<String, String> map) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str, Context.MODE_PRIVATE).edit();
        if (edit != null) {
            for (String key : map.keySet()) {
                edit.putString(key, map.get(key));
            }
            // commit() writes synchronously, and its success result is ignored.
            edit.commit();
        }
    }
}
