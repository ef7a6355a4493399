package androidx.camera.core.impl;

import app.vision.GuardedExecutor;

/**
 * Lambda class of the shrunk build: runs a task handed to a GuardedExecutor unless the executor was
 * shut down in the meantime.
 */
public final class g_2 implements Runnable {
    private final GuardedExecutor executor;
    private final Runnable runnable;

    public g_2(GuardedExecutor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (executor.shutdown.get()) {
            return;
        }
        runnable.run();
    }
}
