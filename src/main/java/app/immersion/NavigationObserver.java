/*
 * Process-wide content observer whose callbacks run on the main thread because its handler uses
 * the main looper. The only instance is Holder.INSTANCE, created when Holder is first used.
 */
package app.immersion;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class NavigationObserver extends ContentObserver {

    public static final int CHANGE_NONE = 0;
    /**
     * onChange does nothing until this is set.
     */
    public Application application;

    public Boolean enabled = false;

    private NavigationObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (application != null) {
            application.getContentResolver();
        }
    }

    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final NavigationObserver INSTANCE = new NavigationObserver();
    }
}
