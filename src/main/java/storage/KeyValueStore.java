/*
 * Two separate stores. Static methods use one fixed file, reached through the context that init
 * sets, while instances wrap the named file given to the constructor. Before init, the static
 * methods write nothing and return the default.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ZMAS SDK's key-value store (one SharedPreferences file), set up by init before use.
 */
public class KeyValueStore {

    private static final String NAME = "zmas_sdk_store";

    private static Context context;

    /** A named store of its own (the React Native bundle URLs use one). */
    private SharedPreferences own;

    public KeyValueStore(Context context, String name) {
        own = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply returns before the disk write, and later reads already see the value.
        own.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return own.getString(key, null);
    }

    public static void init(Context context) {
        // The application context is kept where available, so the static field does not hold on to
        // an activity.
        KeyValueStore.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences preferences() {
        // Resolved on every call; null until init has run.
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    public static void remove(String key) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(key).apply();
        }
    }
}
