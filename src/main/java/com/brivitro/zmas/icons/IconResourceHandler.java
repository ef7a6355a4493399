/*
 * Every construction starts a new HandlerThread under the given name and binds the handler to that
 * thread's looper, so posted work runs in order on that thread. getLooper blocks until the new
 * thread has prepared its looper, so the handler is ready when the constructor returns.
 */
package com.brivitro.zmas.icons;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A handler on its own named background thread, for the icon resources' file work.
 */
public class IconResourceHandler extends Handler {

    public IconResourceHandler(String name) {
        super(startLooper(name));
    }

    private static Looper startLooper(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread.getLooper();
    }
}
