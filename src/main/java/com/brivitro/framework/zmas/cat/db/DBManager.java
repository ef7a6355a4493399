/*
 * Singleton front for reading, writing and pruning Track rows through AppDatabase's TrackDao.
 * Inserts and queued upload requests run on one dedicated worker queue. After each insert, the
 * DAO's count is compared with the trigger number from ZMASManager, and once it is reached
 * UpLoadManager uploads on that same worker. Queries, deletes and updates run on the caller's
 * thread, which on the upload path is the worker.
 */
package com.brivitro.framework.zmas.cat.db;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.queue.WorkThreadQueue;

import java.util.List;

/**
 * DES: track 数据库操作类
 */
public class DBManager {
    public static final String TAG = "Lego_ZMAS_Cat_DB";
    private static DBManager instance;
    /**
     * Inserts and upload tasks are both posted here rather than run on the caller's thread.
     */
    private final WorkThreadQueue workThreadQueue = WorkThreadQueue.create("zmas-cat-db-thread");

    private DBManager() {
    }

    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    private static void runInsert(Track track) {
        AppDatabase.getInstance().trackDao().insert(track);
        int count = AppDatabase.getInstance().trackDao().queryCount();
        long catUploadTirggerNumber = ZMASManager.getInstance().getCatUploadTirggerNumber();
        LogPrintUtil.d(TAG, "insert success，query count：" + count + "; thresholdCount: " + catUploadTirggerNumber);
        // The upload starts once the count reaches the threshold: with a threshold of 50, a count
        // of 49 cancels and a count of 50 uploads.
        if (count < catUploadTirggerNumber) {
            LogPrintUtil.d(TAG, "upload cancel");
            return;
        }
        UpLoadManager.getInstance().upload();
    }

    /**
     * 查询Cat上报的数据
     */
    public List<Track> queryCat() {
        // loadCatData and loadLogData receive the same two type values and differ only in the DAO
        // query each runs.
        return AppDatabase.getInstance().trackDao().loadCatData("log", "logfile");
    }

    /**
     * 查询日志数据
     */
    public List<Track> queryLogger() {
        return AppDatabase.getInstance().trackDao().loadLogData("log", "logfile");
    }

    /**
     * 删除数据
     */
    public void delete(Track... tracks) {
        AppDatabase.getInstance().trackDao().delete(tracks);
    }

    /**
     * 删除数据
     *
     * @param retryCount     指定重试次数
     * @param maxStoreTime   存储的最大时间
     * @param maxStoreNumber 最大存储条数
     */
    public void delete(int retryCount, long maxStoreTime, int maxStoreNumber) {
        // The age limit becomes an absolute cutoff: at now = 1,000,000 ms and maxStoreTime =
        // 600,000 ms the DAO gets 400,000. The retry-and-age rule runs before the row-count limit.
        AppDatabase.getInstance().trackDao().delete(retryCount, System.currentTimeMillis() - maxStoreTime);
        AppDatabase.getInstance().trackDao().delete(maxStoreNumber);
    }

    /**
     * 新增数据，达到上报阈值时触发上报
     */
    public void insert(final Track track) {
        // Returns at once; the insert and any upload it triggers run later on the worker queue.
        workThreadQueue.post(new Runnable() {
            @Override
            public void run() {
                runInsert(track);
            }
        });
    }

    /**
     * 更新数据
     */
    public void update(Track... tracks) {
        AppDatabase.getInstance().trackDao().updateData(tracks);
    }

    /**
     * 上报任务
     */
    public void uploadTask() {
        // Posts the shared UPLOAD_TASK instance instead of creating a new runnable each time.
        workThreadQueue.post(DbTaskRunnable.UPLOAD_TASK);
    }

    /**
     * Called by DbTaskRunnable on the worker thread; it runs the upload directly without posting
     * again.
     */
    public static void runUploadTaskInternal() {
        UpLoadManager.getInstance().upload();
    }
}
