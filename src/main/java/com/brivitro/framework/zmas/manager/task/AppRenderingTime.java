/*
 * Measures app start time as the gap between constructing this task and the first activity
 * onCreate, then reports it to CatManager. The start stamp is taken in the constructor, when
 * ZMASManager.init builds the queue, not when onRun runs. Only the first onCreate is measured, and
 * the value is dropped if it is not positive, exceeds the limit from ZMASConfigManager, or if CAT
 * is disabled.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.task.ZMASTake;

/**
 * 应用渲染时间启动注册器
 */
public class AppRenderingTime implements ZMASTake {

    private final long appStartTime;

    private static final String TAG = "Lego_ZMAS_AppRenderingTime";

    /**
     * Set before any check, so a first measurement that is rejected or not sent is never retried
     * on a later onCreate.
     */
    private boolean isActivityRunning = false;

    public AppRenderingTime() {
        appStartTime = System.currentTimeMillis();
    }

    @Override
    public void onRun() throws Throwable {
        // 打印初始化信息
        LogPrintUtil.d("应用渲染耗时启动...");
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) throws Throwable {
                if (isActivityRunning) {
                    return;
                }

                // 设置页面运行标记
                isActivityRunning = true;
                // 记录当前时间
                long appRuntime = System.currentTimeMillis() - appStartTime;
                // Wall-clock milliseconds since construction. Example: a first onCreate 1500 ms
                // later with a limit of 20000 passes and is sent if CAT is on, while 25000 ms, or
                // a clock change giving 0 or less, is dropped.
                LogPrintUtil.d(TAG, "App启动耗时：" + appRuntime);
                // 获取配置时长
                long appMaxTime = ZMASConfigManager.getInstance().getCatMaxStartTime();
                LogPrintUtil.d(TAG, "App启动耗时配置：" + appMaxTime);
                // 校验
                if (appRuntime <= 0 || appRuntime > appMaxTime) {
                    LogPrintUtil.d(TAG, "App启动耗时条件校验异常");
                    return;
                }

                // 进入发送逻辑
                if (!ZMASManager.getInstance().isEnableCat()) {
                    return;
                }
                // 发送数据
                CatManager.getInstance().appStartDuration(appRuntime);
            }
        });
    }
}
