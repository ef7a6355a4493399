/*
 * One Handler bound to the main looper, for posting work to the UI thread.
 */
package app.upgrade3;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler handler = new Handler(Looper.getMainLooper());
}
