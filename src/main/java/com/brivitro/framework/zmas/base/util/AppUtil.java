/*
 * Reads the current process name and the app's version name from the Application held by
 * ApplicationManager. Both fall back instead of throwing: the process name falls back to null or
 * the package name, and the version to an empty string.
 */
package com.brivitro.framework.zmas.base.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import com.brivitro.framework.zmas.app.ApplicationManager;

import java.util.List;

/**
 * 应用信息工具
 */
public class AppUtil {

    /**
     * @return 当前进程名
     */
    public static String getProcessName() {
        // Without a registered Application nothing can be queried, so null is returned.
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return null;
        }
        // API 28 and later expose the process name directly, so the process scan is skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Older releases match this pid against the list of running processes.
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // When no entry matches, the package name is used; that is the default name of the main
        // process.
        return application.getPackageName();
    }

    /**
     * @return 应用版本名
     */
    public static String getVersion() {
        Application application = ApplicationManager.getInstance().getApplication();
        if (application == null) {
            return "";
        }
        try {
            // Flags 0 asks for basic package info only; a missing package or any other error gives
            // an empty string.
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
