/*
 * Process-wide singleton wrapping a Handler bound to the main looper, so posted runnables always
 * run on the main thread.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

/** One handler of the main thread for work handed to it from anywhere. */
public class MainThreadHandler {
    public static final MainThreadHandler instance = new MainThreadHandler();

    public final Handler handler = new Handler(Looper.getMainLooper());
}
