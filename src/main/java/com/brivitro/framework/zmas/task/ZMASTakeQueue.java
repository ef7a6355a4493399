/*
 * Holds an ordered list of ZMASTake tasks and runs them one after another, logging and skipping
 * any task that throws.
 */
package com.brivitro.framework.zmas.task;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZMASTakeQueue {

    private static ZMASTakeQueue mInstance;

    /**
     * Copy-on-write lets tasks be added while run iterates; such tasks are not run in that pass.
     */
    private final List<ZMASTake> mTaskList = new CopyOnWriteArrayList<>();

    public static ZMASTakeQueue getInstance() {
        if (mInstance == null) {
            mInstance = new ZMASTakeQueue();
        }
        return mInstance;
    }

    public ZMASTakeQueue addTask(ZMASTake tasks) {
        try {
            mTaskList.add(tasks);
        } catch (Throwable t) {
            LogPrintUtil.e("任务添加异常：" + t.getMessage());
        }
        return this;
    }

    /**
     * Tasks are not removed after running, so each further call runs all of them again.
     */
    public void run() {
        for (ZMASTake task : mTaskList) {
            // 初始化任务
            try {
                task.onRun();
            } catch (Throwable t) {
                LogPrintUtil.e("任务初始化异常：" + t.getMessage());
            }
        }
    }

    /**
     * An index outside 0..size throws, which is logged, and the task is not added.
     */
    public ZMASTakeQueue addTask(int index, ZMASTake tasks) {
        try {
            mTaskList.add(index, tasks);
        } catch (Throwable t) {
            LogPrintUtil.e("任务添加异常：" + t.getMessage());
        }
        return this;
    }
}
