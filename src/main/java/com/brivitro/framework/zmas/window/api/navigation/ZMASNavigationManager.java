/*
 * Gives callers a navigation API by forwarding every call to the ActivityLifeCycleListener
 * singleton, which owns the activity stack. init registers that listener with the Application;
 * until it runs, the stack is empty, so toMain throws and the finish methods close nothing.
 * ZMASWindowApiManager.init calls init as its last step.
 */
package com.brivitro.framework.zmas.window.api.navigation;

import android.app.Activity;
import android.app.Application;

/**
 * Description: 导航栏管理API
 */
public class ZMASNavigationManager {
    private static ZMASNavigationManager mInstance;

    public static ZMASNavigationManager getInstance() {
        if (mInstance == null) {
            synchronized (ZMASNavigationManager.class) {
                if (mInstance == null) {
                    mInstance = new ZMASNavigationManager();
                }
            }
        }
        return mInstance;
    }

    private ZMASNavigationManager() {
    }

    public void init(Application application) {
        ActivityLifeCycleListener.getInstance().init(application);
    }

    /**
     * 回退到最底层
     */
    public void toMain() {
        ActivityLifeCycleListener.getInstance().toMain();
    }

    /**
     * 退出当前页面
     *
     * @param activity 当前页面
     * @param back     向前返回多少级别
     */
    public void finish(Activity activity, int back) {
        ActivityLifeCycleListener.getInstance().finish(activity, back);
    }

    /**
     * 回退
     *
     * @param back 回退级别
     */
    public void finish(int back) {
        ActivityLifeCycleListener.getInstance().finish(back);
    }
}
