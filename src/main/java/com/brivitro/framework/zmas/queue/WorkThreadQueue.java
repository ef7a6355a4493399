/*
 * Runs posted Runnables one at a time, in posting order, on a dedicated background thread whose
 * Looper drives the Handler; each create call starts a new thread.
 */
package com.brivitro.framework.zmas.queue;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 单线程工作队列：任务按提交顺序在同一后台线程执行
 */
public class WorkThreadQueue {

    private final Handler handler;

    private WorkThreadQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread must be started before getLooper, which waits for a started thread's looper
        // and returns null for one never started.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static WorkThreadQueue create(String name) {
        return new WorkThreadQueue(name);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
