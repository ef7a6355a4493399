/*
 * Creates pool threads with sequential names like TaskDispatcherPool-1-Thread-1. Each thread joins
 * the creating thread's group and runs as a non-daemon, normal-priority thread.
 */
package com.brivitro.taskdispatcher.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * @description: 线程工厂方法
 */
class TaskThreadFactory : ThreadFactory {
    private val threadCounter: AtomicInteger = AtomicInteger(1)
    private val namePrefix: String = "TaskDispatcherPool-${AtomicInteger(1).getAndIncrement()}-Thread-"
    override fun newThread(r: Runnable): Thread {
        val threadGroup = Thread.currentThread().threadGroup
        // Stack size 0 leaves the platform default. Daemon status and priority are reset because a
        // new thread inherits them from its creator.
        return Thread(threadGroup, r,
                namePrefix + threadCounter.getAndIncrement(),
                        0).apply {
                    if (isDaemon) {
                        isDaemon = false
                    }
                    if (priority != Thread.NORM_PRIORITY) {
                        priority = Thread.NORM_PRIORITY
                    }
                }
    }

}
