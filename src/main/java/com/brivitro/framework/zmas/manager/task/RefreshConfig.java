/*
 * Registers a lifecycle listener that, each time the app comes to the foreground, asks
 * ZMASConfigManager to refresh the switch configuration for the app key currently held by
 * ZMASManager.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.task.ZMASTake;

/**
 * 每次前台切换，刷新配置信息
 *
 */
public class RefreshConfig implements ZMASTake {
    private static final String TAG = "Lego_ZMAS_RefreshConfig";

    @Override
    public void onRun() throws Throwable {
        LogPrintUtil.d("前台切换刷新配置任务启动...");
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onAppForeground(@NonNull Activity activity) throws Throwable {
                LogPrintUtil.d(TAG, "刷新ZMAS开关配置信息");
                // The app key is read on each foreground event, not once at registration, so a key
                // set after onRun is still used.
                ZMASConfigManager.getInstance().refreshSwitchConfig(ZMASManager.getInstance().getAppKey());
            }
        });
    }
}
