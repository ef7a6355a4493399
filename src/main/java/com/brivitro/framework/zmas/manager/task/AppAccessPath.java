/*
 * Startup task that attaches one activity listener feeding the page-path trackers. Create, pause
 * and destroy events go straight to PagePathManager. Resume does the most work, in this order: it
 * records the activity as the top activity in ApplicationManager, appends its simple class name to
 * LogPagePathManager, appends the page name from PageNameManager to PagePathManager, and then
 * reports the resume to PagePathManager. Nothing is recorded until onRun has added the listener.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.page.PageNameManager;
import com.brivitro.framework.zmas.cat.page.PagePathManager;
import com.brivitro.framework.zmas.log.LogPagePathManager;
import com.brivitro.framework.zmas.task.ZMASTake;

/**
 * 应用访问路径
 */

public class AppAccessPath implements ZMASTake {
    @Override
    public void onRun() throws Throwable {
        LogPrintUtil.d("应用访问路径任务启动...");
        // The listener goes to the shared AppActivityLifeCycleListener, the same instance that the
        // AppActivityLifeCycleRegister task initialises with the application.
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {

            // 页面销毁
            @Override
            public void onDestroy(@NonNull Activity activity) throws Throwable {
                PagePathManager.getInstance().onActivityDestroyed(activity);
            }

            // 页面再次进入前台
            @Override
            public void onResume(@NonNull Activity activity) throws Throwable {
                // 赋值当前对象
                ApplicationManager.getInstance().setTopActivity(activity);
                // 记录新的日志页面
                LogPagePathManager.getInstance().addPath(activity.getClass().getSimpleName());
                // 记录新的页面信息
                PagePathManager.getInstance().addPath(PageNameManager.getInstance().getPageName(activity));
                // 记录页面启动信息
                PagePathManager.getInstance().onActivityResumed(activity);

            }

            // 页面暂停
            @Override
            public void onPause(@NonNull Activity activity) throws Throwable {
                PagePathManager.getInstance().onActivityPaused(activity);
            }

            // 页面创建
            @Override
            public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) throws Throwable {
                PagePathManager.getInstance().onActivityCreated(activity);
            }
        });
    }
}
