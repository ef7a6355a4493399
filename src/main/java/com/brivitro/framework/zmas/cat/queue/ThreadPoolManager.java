/*
 * Runs Track-building tasks on a shared cached thread pool and stores each resulting Track through
 * DBManager, but only in the main process. A single instance created at class load holds the pool.
 * addTask submits the task, waits for its result on the caller's thread, then inserts it, so
 * callers block until the Track is built.
 */
package com.brivitro.framework.zmas.cat.queue;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 单例
 * <p>
 * 线程池管理者
 */
public class ThreadPoolManager {
    public static final String TAG = "Lego_ZMAS_Cat_DB_Insert";
    // 声明线程池管理器
    private static final ThreadPoolManager threadPoolManager = new ThreadPoolManager();
    // 创建缓存线程池
    private final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * 私有化默认构造函数
     */
    private ThreadPoolManager() {

    }

    /**
     * 获取线程池管理者
     */
    public static ThreadPoolManager getThreadPoolManager() {
        return threadPoolManager;
    }

    /**
     * 添加任务
     *
     * @param task 生成 Track 的任务
     */
    public void addTask(Callable<Track> task) {
        if (!ApplicationManager.getInstance().isMainProcess()) {
            //非主进程不存储数据
            return;
        }
        Future<Track> future = cachedThreadPool.submit(task);
        Track track;
        try {
            // get() blocks the calling thread until call() finishes; the insert that follows also
            // runs on the calling thread, not in the pool.
            track = future.get();
            DBManager.getInstance().insert(track);
        } catch (ExecutionException e) {
            LogPrintUtil.e(TAG, "cat insert error：" + e.getMessage());
        } catch (InterruptedException e) {
            LogPrintUtil.e(TAG, "cat insert error：" + e.getMessage());
        }
    }
}
