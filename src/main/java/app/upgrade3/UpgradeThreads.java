/*
 * Singleton that owns one started HandlerThread and a Handler on its looper, for running work off
 * the main thread.
 */
package app.upgrade3;

import android.os.Handler;
import android.os.HandlerThread;

public class UpgradeThreads {

    public static UpgradeThreads instance = new UpgradeThreads();

    public HandlerThread thread;
    public Handler handler;

    public UpgradeThreads() {
        thread = new HandlerThread("work_thread");
        // The thread must be started before getLooper is called, so that its looper exists.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

}
