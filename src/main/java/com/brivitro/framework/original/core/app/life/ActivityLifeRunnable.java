/*
 * Wraps one lifecycle event as a Runnable: the listener set just before run is passed to
 * onActivityLifeRunnable, and any Throwable is printed, so one failing listener cannot stop the
 * loop in AppActivityLifeCycleListener.
 */
package com.brivitro.framework.original.core.app.life;

abstract class ActivityLifeRunnable implements Runnable {

    public abstract void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable;

    private ActivityLifeCallbacks activityLifeCallbacks;

    @Override
    public void run() {
        if (activityLifeCallbacks == null) return;
        try {
            onActivityLifeRunnable(activityLifeCallbacks);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public ActivityLifeRunnable setActivityLifeCallbacks(ActivityLifeCallbacks activityLifeCallbacks) {
        this.activityLifeCallbacks = activityLifeCallbacks;
        return this;
    }
}
