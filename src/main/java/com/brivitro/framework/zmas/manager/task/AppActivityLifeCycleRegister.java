/*
 * Startup task that stores the Application at construction and, when run, passes it to
 * AppActivityLifeCycleListener.init, the same singleton to which the other startup tasks add their
 * callbacks.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Application;

import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.task.ZMASTake;

/**
 * 页面生命周期注册器
 */
public class AppActivityLifeCycleRegister implements ZMASTake {

    private final Application application;

    public AppActivityLifeCycleRegister(Application application) {
        this.application = application;
    }

    @Override
    public void onRun() throws Throwable {
        // 打印初始化信息
        LogPrintUtil.d("页面生命周期监听启动...");
        AppActivityLifeCycleListener.getInstance().init(application);
    }
}
