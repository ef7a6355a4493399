/*
 * Holds two shared pools for dispatcher tasks: a fixed-size CPU pool with an unbounded queue and a
 * cached IO pool that grows as needed. Both are built lazily on first use and name their threads
 * through one TaskThreadFactory.
 */
package com.brivitro.taskdispatcher.thread

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 对外提供的shared的线程池，异步任务可以抛入到该线程池。
 */
object TaskExecutor {

    /**
     * 核心线程数，CPU数量-1，限制在2到5之间
     */
    private val CORE_POOL_SIZE: Int

    /**
     * 任务队列
     */
    private val WORK_QUEUE: BlockingQueue<Runnable> = LinkedBlockingQueue()
    /**
     * 线程Factory
     */
    private val THREAD_FACTORY     = TaskThreadFactory()
    /**
     * 抛弃任务回调
     */
    private val REJECTED_HANDLER   = CachedThreadRejectedHandler
    /**
     * 最大线程数，与核心线程数相同
     */
    private val MAX_POOL_SIZE: Int

    init {
        // Example: 8 processors give 7, capped to 5; 2 processors give 1, raised to 2.
        var size = Runtime.getRuntime().availableProcessors() - 1
        //最多5个
        if (size > 5) {
            size = 5
        }
        //最少2个核心线程
        if (size < 2) {
            size = 2
        }
        CORE_POOL_SIZE = size
        // With max equal to core and an unbounded queue, extra work waits in the queue instead of
        // adding threads.
        MAX_POOL_SIZE  = CORE_POOL_SIZE
    }

    internal val mCPUThreadPoolExecutor: ThreadPoolExecutor by lazy {
        val cpuThreadPool = ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 5, TimeUnit.SECONDS, WORK_QUEUE,
                THREAD_FACTORY, REJECTED_HANDLER)
        // Lets idle core threads exit after the 5-second keep-alive.
        cpuThreadPool.allowCoreThreadTimeOut(true)
        cpuThreadPool
    }

    internal val mIOThreadPoolExecutor: ExecutorService by lazy {
        Executors.newCachedThreadPool(THREAD_FACTORY)
    }

    object CachedThreadRejectedHandler : RejectedExecutionHandler {
        override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
            // A rejected task runs on a newly created cached pool instead of being dropped.
            Executors.newCachedThreadPool().execute(r)
        }
    }
}
