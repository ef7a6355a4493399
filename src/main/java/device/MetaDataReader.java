/*
 * Looks up one key in the manifest's meta-data bundle and returns its value as text.
 */
package device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads a string meta-data value of the app's manifest (push keys); null when absent.
 */
public class MetaDataReader {

    public static String read(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data, or without this key, gives null rather than an error.
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            Object value = info.metaData.get(key);
            // Values that are not strings come back as text, so an integer entry of 42 gives "42".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
