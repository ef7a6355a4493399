/*
 * Shares one executor that posts runnables to a handler on the main looper; execute is a shortcut
 * to it.
 */
package com.brivitro.framework.network.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where ZNet delivers its callbacks: the main thread.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();
    private final Executor executor = new MainThreadExecutor();

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        defaultCallbackExecutor().execute(runnable);
    }

    static class MainThreadExecutor implements Executor {
        /**
         * The handler is bound to the main looper explicitly, so it works whichever thread creates
         * the Platform.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // post queues the task and returns at once, and tasks run in the order they were
            // posted.
            handler.post(r);
        }
    }
}
