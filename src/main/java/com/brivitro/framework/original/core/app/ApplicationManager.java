/*
 * Process-wide holder for the Application and the current top Activity, reached through a lazily
 * created singleton. AppActivityLifeCycleListener.init stores the Application here, and until then
 * each accessor falls back: the system data directory for file locations, an empty package name,
 * or a null string. The listener-based getApplication lets a caller act on the Application or
 * handle its absence without a null check, and any Throwable the listener throws is printed and
 * swallowed.
 */
package com.brivitro.framework.original.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.io.File;

public class ApplicationManager {

    private        Activity            topActivity;
    private        Application         application;
    private static ApplicationManager  manager;

    public static ApplicationManager getInstance() {
        if (manager == null) manager = new ApplicationManager();
        return manager;
    }

    private ApplicationManager() {
    }

    public void initApplication(@NonNull Application app) {
        this.application = app;
    }

    public void getApplication(@Nullable ApplicationListener listener) {
        try {
            if (listener == null) return;
            if (this.application != null) {
                listener.onApplication(application);
            } else {
                listener.onNull();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Application getApplication() {
        return application;
    }

    public File getCacheDir() {
        // Without an Application this is the shared system data directory, not an app-private
        // cache directory.
        return application != null ? application.getCacheDir() : Environment.getDataDirectory();
    }

    public File getFileDir() {
        return application != null ? application.getFilesDir() : Environment.getDataDirectory();
    }

    public String getPackageName() {
        return application != null ? application.getPackageName() : "";
    }

    /**
     * Returns null rather than an empty string when no Application is set; formatArgs fill the
     * placeholders of the resource string.
     */
    public String getString(@StringRes int resId, @Nullable Object... formatArgs) {
        return application != null ? application.getResources().getString(resId, formatArgs) : null;
    }

    public void setTopActivity(Activity activity) {
        this.topActivity = activity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

}
