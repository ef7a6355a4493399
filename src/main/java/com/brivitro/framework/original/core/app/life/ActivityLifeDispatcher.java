/*
 * Static entry points that mirror each ActivityLifeCallbacks event, taking the target listener and
 * the activity, plus a Bundle for the create and save-state events. AppActivityLifeCycleListener
 * calls the listener methods directly rather than going through these.
 */
package com.brivitro.framework.original.core.app.life;

import android.app.Activity;
import android.os.Bundle;

/* Empty default hooks for the ActivityLifeCallbacks methods. */
public final class ActivityLifeDispatcher {

    /**
     * bundle is the saved instance state, which Android passes as null when the activity starts
     * fresh.
     */
    public static void dispatchCreate(ActivityLifeCallbacks callbacks, Activity activity, Bundle bundle) throws Throwable {
    }

    public static void dispatchStart(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }

    public static void dispatchResume(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }

    public static void dispatchPause(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }

    public static void dispatchStop(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }

    public static void dispatchDestroy(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }

    /**
     * bundle is the outState being written, which the Android callback never passes as null.
     */
    public static void dispatchSaveInstanceState(ActivityLifeCallbacks callbacks, Activity activity, Bundle bundle) throws Throwable {
    }

    public static void dispatchAppForeground(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }

    public static void dispatchAppBackground(ActivityLifeCallbacks callbacks, Activity activity) throws Throwable {
    }
}
