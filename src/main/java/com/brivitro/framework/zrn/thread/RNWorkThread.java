/*
 * A single shared daemon thread runs submitted tasks one at a time in submission order. Being a
 * daemon, it doesn't keep the process's JVM from exiting. The executor is never shut down.
 */
package com.brivitro.framework.zrn.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The React Native modules' worker: runs their result tasks one after another off the main thread.
 */
public class RNWorkThread {

    private static final RNWorkThread INSTANCE = new RNWorkThread();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RNWorkThread");
        thread.setDaemon(true);
        return thread;
    });

    public static RNWorkThread getInstance() {
        return INSTANCE;
    }

    public void run(Runnable task) {
        // A task that throws ends its worker thread, and the executor starts a new one for the
        // next task.
        executor.execute(task);
    }
}
