/*
 * Runs posted Runnables in order on one named background HandlerThread that the constructor
 * starts. If that thread dies from an uncaught exception, the handler below starts a new thread
 * with a new Handler. Later posts and removals go to the replacement; messages queued on the old
 * thread are not moved across.
 */
package app.util2;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

public class WorkQueue {

    public Handler handler;
    public HandlerThread mThread;

    /**
     * Kept when the constructor receives a null or empty name.
     */
    public String threadName = "work_queue_thread";

    public WorkQueue(String name) {
        if (!TextUtils.isEmpty(name)) {
            threadName = name;
        }
        initThread();
    }

    public void post(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public final void initThread() {

        mThread = new HandlerThread(threadName);
        mThread.start();
        mThread.setUncaughtExceptionHandler(exceptionHandler);
        // getLooper waits until the started thread has prepared its looper, so handler is usable
        // as soon as initThread returns.
        handler = new Handler(mThread.getLooper());

    }

    // 工作线程异常退出时重建线程
    public final Thread.UncaughtExceptionHandler exceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            e.printStackTrace();
            // The lock is the handler object itself, so crash callbacks from several threads
            // rebuild the worker one at a time.
            synchronized (this) {
                if (handler != null) {
                    if (!mThread.isAlive() || mThread.isInterrupted()) {
                        mThread.quitSafely();
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                initThread();
            }
        }
    };


    public void removeCallbacks(Runnable runnable) {
        if (runnable != null)
            handler.removeCallbacks(runnable);
    }
}
