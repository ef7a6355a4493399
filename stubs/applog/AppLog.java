// Stand-in for the push SDK's internal logger (applog.AppLog, not served): writes to logcat.
package applog;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        Log.d("AppLog", String.valueOf(message));
    }
}
