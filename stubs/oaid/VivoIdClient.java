// Stand-in for the vivo OAID SDK's client (oaid.VivoIdClient, not served). The ids come from the
// device maker's id provider, which exists only on that maker's phones: here the provider is
// reported unsupported and no id is read.
package oaid;

import android.content.Context;
import android.database.ContentObserver;

public final class VivoIdClient {
    public static VivoIdClient instance;
    public static Context appContext;
    public static boolean isSupported;
    public static String oaid;
    public static ContentObserver oaidObserver;

    private VivoIdClient() {
    }

    public static synchronized VivoIdClient getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new VivoIdClient();
        }
        return instance;
    }

    /** Reads the id of [type] (0 = OAID) from the maker's provider; nothing to read here. */
    public void queryId(int type, String packageName) {
    }
}
