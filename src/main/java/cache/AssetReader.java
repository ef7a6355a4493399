/*
 * A key-value store of crash records kept in a private SharedPreferences file, which is opened
 * through ApplicationManager's application on every call.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivitro.framework.zmas.app.ApplicationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * ZMAS 崩溃记录缓存：key 为崩溃时间戳，value 为崩溃信息 JSON
 */
public class AssetReader {

    private static final String NAME = "zmas_crash_cache";

    private static SharedPreferences preferences() {
        return ApplicationManager.getInstance().getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String json) {
        // commit writes to disk before returning, but its success flag is ignored; saving an
        // existing key replaces its value.
        preferences().edit().putString(key, json).commit();
    }

    public static Map<String, String> readAll() {
        Map<String, String> result = new HashMap<>();
        // Returns a new map and skips any entry that is not a string, so an empty file gives an
        // empty map.
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }

    public static void remove(String key) {
        // Removing a missing key leaves the file as it was.
        preferences().edit().remove(key).commit();
    }
}
