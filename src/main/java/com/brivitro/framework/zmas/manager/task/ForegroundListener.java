/*
 * Startup task that adds a listener reacting to the app moving between foreground and background.
 * On foreground it refreshes package data, records app entry, starts CatManager and uploads logs.
 * On background it records app exit, requests a throttled CAT upload and flushes the logger.
 * appForeground is updated before the isEnable check, so it follows foreground state even while
 * ZMAS is off.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.logger.LoggerManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.task.ZMASTake;
import com.brivitro.framework.zmas.zpackage.PackageManager;

/**
 * 前后台监听注册器
 */
public class ForegroundListener implements ZMASTake {

    // 上一次上报CAT数据的时间
    private long appBecameUpLoadTime;

    /**
     * Static, so all instances share one value, unlike appBecameUpLoadTime, which belongs to each
     * instance.
     */
    public static boolean appForeground = false;

    @Override
    public void onRun() throws Throwable {
        // 前后台监听
        LogPrintUtil.d("前后台监听任务启动...");
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onAppForeground(@NonNull Activity activeActivity) throws Throwable {
                appForeground = true;
                if (!ZMASManager.getInstance().isEnable()) {
                    return;
                }

                // 刷新配置数据
                PackageManager.getInstance().refreshDataTimer();
                // 记录进入应用信息
                CatManager.getInstance().appEnter();
                // 开始事件上报
                CatManager.getInstance().start();
                // 上报日志
                LoggerManager.getInstance().upload();
            }

            @Override
            public void onAppBackground(@NonNull Activity lastActivity) throws Throwable {
                appForeground = false;
                if (!ZMASManager.getInstance().isEnable()) {
                    return;
                }

                // 退出应用
                CatManager.getInstance().appExit();

                // 上报Cat数据
                uploadCat();

                // 刷新日志
                LoggerManager.getInstance().flush();
            }
        });
    }

    /**
     * 上报CAT数据
     */
    private void uploadCat() {

        // Uploads are requested only from the main process, and a call from any other process does
        // not touch the timestamp.
        if (!ApplicationManager.getInstance().isMainProcess()) {
            return;
        }

        // 两次上报至少间隔20秒
        if ((System.currentTimeMillis() - appBecameUpLoadTime) < 20 * 1000) {
            // appBecameUpLoadTime starts at 0, so the first background in the main process passes.
            // Example: backgrounds at 100000 and 110000 ms are 10000 apart, so the second returns
            // here without uploading.
            return;
        }

        // 记录本次上报时间
        appBecameUpLoadTime = System.currentTimeMillis();

        // 触发上报
        DBManager.getInstance().uploadTask();
    }
}
