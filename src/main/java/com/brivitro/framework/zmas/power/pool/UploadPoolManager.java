/*
 * Funnels upload tasks through an unbounded LinkedBlockingQueue into a ThreadPoolExecutor. The
 * constructor submits coreThread to that same pool, so one pool thread loops forever, taking tasks
 * from mQueue and passing them to execute. The pool keeps 2 core threads, holds up to 1024 waiting
 * tasks, and can grow to Integer.MAX_VALUE threads; IgnorePolicy drops rejected tasks without
 * notice. addTask feeds mQueue, cancelTask acts on the executor's own queue, and clearTask empties
 * both.
 */
package com.brivitro.framework.zmas.power.pool;

import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：上传任务的线程池管理工具，核心线程从阻塞队列中取出任务交给线程池执行
 */
public class UploadPoolManager {
    /**
     * Created when the class loads, so the core loop starts on first use of the class.
     */
    private static UploadPoolManager threadPoolManager = new UploadPoolManager();
    // 阻塞队列, 存储需要处理的任务
    private LinkedBlockingQueue<Runnable> mQueue = new LinkedBlockingQueue();
    /**
     * Runs inside the pool and never returns, so it permanently occupies one of the 2 core
     * threads.
     */
    public Runnable coreThread = new Runnable() {
        // 核心线程 循环取出任务交给线程池
        public Runnable run = null;

        @Override
        public void run() {
            while (true) {
                try {
                    //如果队列为空, 阻塞方法
                    run = mQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With one core thread held by the loop, the first task starts the second core
                // thread; later tasks wait in the 1024-slot queue, and extra threads appear only
                // once it is full, each ending after 1 second idle.
                mThreadPoolExecutor.execute(run);
            }
        }
    };

    // jdk 提供的线程池
    private ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor
            //空闲超时并且超过了核心线程数则进行回收
            (2, Integer.MAX_VALUE, 1L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(1024)
                    , new NameTreadFatory()
                    , new IgnorePolicy());

    private UploadPoolManager() {
        mThreadPoolExecutor.execute(coreThread);
    }

    public static UploadPoolManager getThreadPoolManager() {
        return threadPoolManager;
    }

    /**
     * Returns false for a null task or an interrupted put; the queue is unbounded, so put does not
     * wait for space.
     */
    public boolean addTask(Runnable runnable) {
        if (null != runnable) {
            try {
                //存到阻塞队列
                mQueue.put(runnable);
                return true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Removes only from the executor's waiting queue; a task still in mQueue or already running is
     * unaffected.
     */
    public boolean cancelTask(Runnable runnable) {
        return mThreadPoolExecutor.remove(runnable);
    }

    public void clearTask() {
        Iterator<Runnable> iterator = mThreadPoolExecutor.getQueue().iterator();
        while (iterator.hasNext()) {
            Runnable task = iterator.next();
            cancelTask(task);
        }
        mQueue.clear();
    }


    /**
     * Rejected tasks are discarded without an exception.
     */
    public static class IgnorePolicy implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

        }
    }

    public static class NameTreadFatory implements ThreadFactory {

        private final AtomicInteger mThreadNum = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are numbered from 1, giving "my-thread-1", "my-thread-2" and so on.
            Thread thread = new Thread(r, "my-thread-" + mThreadNum.getAndIncrement());
            thread.interrupt();
            return thread;
        }
    }

}
