package com.brivitro.framework.original.core.app.life;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for the activity events fanned out by AppActivityLifeCycleListener; any exception
 * thrown is printed and dropped. Every event defaults to nothing, so a listener overrides only
 * the ones it follows.
 */
public interface ActivityLifeCallbacks {

    /*activity 启动*/
    default void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) throws Throwable {
    }

    default void onStart(@NonNull Activity activity) throws Throwable {
    }

    default void onResume(@NonNull Activity activity) throws Throwable {
    }

    default void onPause(@NonNull Activity activity) throws Throwable {
    }

    default void onStop(@NonNull Activity activity) throws Throwable {
    }

    default void onDestroy(@NonNull Activity activity) throws Throwable {
    }

    default void onSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) throws Throwable {
    }

    /*activity 切换到前台*/
    default void onAppForeground(@NonNull Activity activity) throws Throwable {
    }

    /*activity 切换到后台*/
    default void onAppBackground(@NonNull Activity activity) throws Throwable {
    }
}
