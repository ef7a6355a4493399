/*
 * Callback for ApplicationManager.getApplication: onApplication runs when an Application is
 * stored, otherwise onNull, which does nothing by default.
 */
package com.brivitro.framework.original.core.app;

import android.app.Application;

import androidx.annotation.NonNull;

public abstract class ApplicationListener {

    public abstract void onApplication(@NonNull Application application) throws Throwable;

    public void onNull() throws Throwable {

    }
}
