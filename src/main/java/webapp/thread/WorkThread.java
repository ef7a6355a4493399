/*
 * One shared background looper thread whose Handler lets code post work off the main thread.
 */
package webapp.thread;

import android.os.Handler;
import android.os.HandlerThread;

public class WorkThread {

    public static final WorkThread instance = new WorkThread();

    public final Handler handler;

    public WorkThread() {
        HandlerThread thread = new HandlerThread("lego_webapp_work_thread");
        // The thread must be started before `getLooper` returns a usable looper.
        thread.start();
        // Posted tasks run one at a time, in order, on this single thread.
        handler = new Handler(thread.getLooper());
    }

}
