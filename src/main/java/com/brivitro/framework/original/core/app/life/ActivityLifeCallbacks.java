package com.brivitro.framework.original.core.app.life;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for the activity events fanned out by AppActivityLifeCycleListener; any exception
 * thrown is printed and dropped.
 */
public interface ActivityLifeCallbacks {

    /*activity 启动*/
    void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) throws Throwable;

    void onStart(@NonNull Activity activity) throws Throwable;

    void onResume(@NonNull Activity activity) throws Throwable;

    void onPause(@NonNull Activity activity) throws Throwable;

    void onStop(@NonNull Activity activity) throws Throwable;

    void onDestroy(@NonNull Activity activity) throws Throwable;

    void onSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) throws Throwable;

    /*activity 切换到前台*/
    void onAppForeground(@NonNull Activity activity) throws Throwable;

    /*activity 切换到后台*/
    void onAppBackground(@NonNull Activity activity) throws Throwable;
}
