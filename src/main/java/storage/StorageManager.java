/*
 * One shared instance, also reachable as manager, binds to an Application once and then opens
 * preference files: one per mini app on demand by ssoAppId, and the global file once at init. The
 * static methods skip this instance and go to KeyValueStore.
 */
package storage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Disk storage behind the bridge's getStorage/setStorage/removeStorage/clearStorage: one
 * SharedPreferences file per mini app (ssoAppId) and one global file.
 */
public class StorageManager {

    public static final StorageManager instance = new StorageManager();
    public static final StorageManager manager = instance;

    public Application application;
    public SharedPreferences globalPreferences;

    public void init(Application app) {
        // Only the first call binds; later calls, including those through setup, are ignored.
        if (application == null) {
            application = app;
            globalPreferences = app.getSharedPreferences("zmas_webapp_storage_global", Context.MODE_PRIVATE);
        }
    }

    public void setup(Application app) {
        init(app);
    }

    public SharedPreferences getPreferences(String ssoAppId) {
        // Null before init or for a null or empty ssoAppId, so callers must check the result.
        if (application == null || TextUtils.isEmpty(ssoAppId)) {
            return null;
        }
        // The id is part of the file name, so each mini app keeps its own keys.
        return application.getSharedPreferences("zmas_webapp_storage_" + ssoAppId, Context.MODE_PRIVATE);
    }

    public String getGlobal(String key) {
        return globalPreferences == null ? null : globalPreferences.getString(key, null);
    }

    public boolean containsGlobal(String key) {
        return globalPreferences != null && globalPreferences.contains(key);
    }

    public void removeGlobal(String key) {
        if (globalPreferences != null) {
            // commit writes synchronously, unlike the apply calls in the other store classes.
            globalPreferences.edit().remove(key).commit();
        }
    }

    /**
     * Reads a value of the ZMAS SDK's key-value store (see KeyValueStore).
     */
    public static String getString(String key, String defValue) {
        return KeyValueStore.getString(key, defValue);
    }

    /**
     * Removes a value from the ZMAS SDK's key-value store.
     */
    public static void remove(String key) {
        KeyValueStore.remove(key);
    }
}
