/*
 * Startup task that, when run, starts ZCrashHandler for the given application, passing a debug
 * flag that the constructor works out once from the environment value.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Application;

import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.config.ZMASEnvironmentType;
import com.brivitro.framework.zmas.crash.capture.ZCrashHandler;
import com.brivitro.framework.zmas.task.ZMASTake;

/**
 * 异常捕获处理器
 */

public class Crash implements ZMASTake {
    private final Application application;
    private final boolean isDebug;

    public Crash(Application application, @ZMASEnvironmentType int environment) {
        this.application = application;
        // 环境类型0和1视为调试环境
        this.isDebug = environment == 0 || environment == 1;
    }

    @Override
    public void onRun() throws Throwable {
        LogPrintUtil.d("Crash捕获任务启动...");
        // isDebug is fixed at construction, so the environment passed in by init is the one used.
        ZCrashHandler.getInstance().init(application, isDebug);
    }
}
