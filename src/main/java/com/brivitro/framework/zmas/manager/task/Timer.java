/*
 * Runs periodic work on a single background thread at a fixed rate whose period comes from
 * ZMASConfigManager. Each tick works only in the main process. It refreshes the switch
 * configuration and then, if ZMASManager reports itself enabled, refreshes package data and
 * uploads stored data through DBManager.
 */
package com.brivitro.framework.zmas.manager.task;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.CrashRunnable;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.task.ZMASTake;
import com.brivitro.framework.zmas.zpackage.PackageManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 定时器相关任务
 *
 */
public class Timer implements ZMASTake {
    private static final String TAG = "Lego_ZMAS_Timer";

    // 定时任务线程池子
    private final ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

    // 计时器实现逻辑
    private final Runnable timerRunnable = new CrashRunnable() {
        @Override
        public void runnable() throws Throwable {
            // Ticks in other processes return at once, so they neither refresh nor upload.
            if (!ApplicationManager.getInstance().isMainProcess()) {
                return;
            }

            // 刷新开关配置
            ZMASConfigManager.getInstance().refreshSwitchConfig(ZMASManager.getInstance().getAppKey());

            // 判断ZMAS是否打开
            if (!ZMASManager.getInstance().isEnable()) {
                // Disabled ticks still refresh the switches first, so a later tick can resume the
                // work once the flag turns on.
                LogPrintUtil.d(TAG, "enable is false");
                return;
            }

            // 进行ZMAS配置发布
            PackageManager.getInstance().refreshData();

            // 进行数据上传
            DBManager.getInstance().uploadTask();
        }
    };

    @Override
    public void onRun() throws Throwable {
        LogPrintUtil.d("定时任务启动...");
        long delay = ZMASConfigManager.getInstance().getZMASTimerPeriod();
        LogPrintUtil.d(TAG, "ZMAS定时任务执行，间隔时间：" + delay);
        // The period is read once here and used as both the first delay and the interval; e.g.
        // 60000 gives runs at 60 s, 120 s and so on. A period of zero or less makes
        // scheduleAtFixedRate throw IllegalArgumentException.
        executorService.scheduleAtFixedRate(timerRunnable, delay, delay, TimeUnit.MILLISECONDS);
    }
}
