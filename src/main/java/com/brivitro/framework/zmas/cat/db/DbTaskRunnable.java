/*
 * Task object whose run method picks an action by taskType: 0 runs DBManager's upload path, and
 * any other value calls ZMASLoggerActivity.uploadDbTasks. The two shared constants cover both
 * cases.
 */
package com.brivitro.framework.zmas.cat.db;

import com.brivitro.framework.zmas.router.logger.ZMASLoggerActivity;

/**
 * @desc dbTask任务的runnable
 */
public final class DbTaskRunnable implements Runnable {
    public final int taskType;

    public static final DbTaskRunnable UPLOAD_TASK = new DbTaskRunnable(0);
    public static final DbTaskRunnable LOGGER_TASK = new DbTaskRunnable(1);

    public DbTaskRunnable(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                DBManager.runUploadTaskInternal();
                break;
            // Every non-zero type takes this branch, not only 1.
            default:
                ZMASLoggerActivity.uploadDbTasks();
                break;
        }
    }
}
