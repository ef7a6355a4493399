/*
 * Posts and removes Runnables on the main looper through one lazily created shared Handler. Either
 * method may be called first and from any thread, since both create the handler under the class
 * lock before using it.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public class MainThreadUtils {


    @Nullable
    public static Handler mainHandler = null;

    /**
     * 从主线程消息队列移除Runnable对象
     */
    public static void removeMainCallbacks(Runnable runnable) {
        synchronized (MainThreadUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // Removes only pending posts of this exact Runnable instance; a run that has already
        // started is not stopped.
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * 向主线程消息队列延时添加Runnable对象
     */
    public static void postMainDelayed(Runnable runnable, long delayMillis) {

        synchronized (MainThreadUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

}
