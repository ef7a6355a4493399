/*
 * Wraps subclass work in run(), catching any Throwable it throws and logging only its message so
 * nothing escapes the calling thread.
 */
package com.brivitro.framework.zmas.manager.task.runnable;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;

public abstract class CrashRunnable implements Runnable {
    public abstract void runnable() throws Throwable;

    @Override
    public void run() {
        try {
            runnable();
        } catch (Throwable throwable) {
            LogPrintUtil.e("异常任务信息：" + throwable.getMessage());
        }
    }
}
