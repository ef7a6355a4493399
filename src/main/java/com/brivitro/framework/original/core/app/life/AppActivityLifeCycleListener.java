/*
 * Singleton bridge that registers itself once with the Application's activity lifecycle and passes
 * each event to every added ActivityLifeCallbacks in insertion order. For each event it builds an
 * ActivityLifeRunnable that forEachCallbacks reuses across listeners by resetting its target
 * before each run, so one listener's exception is printed and the remaining listeners still run. A
 * counter of started activities turns per-activity start and stop into app-level foreground and
 * background events. init must run before events arrive, and it also hands the Application to
 * ApplicationManager.
 */
package com.brivitro.framework.original.core.app.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.app.ApplicationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    private static           AppActivityLifeCycleListener mInstance = null;
    /**
     * Guards init, so repeat calls neither register this object a second time nor replace the
     * Application held by ApplicationManager.
     */
    private                  boolean                      registerActivityRecycled;
    /**
     * Activities started but not yet stopped; zero or less means no activity is visible.
     */
    private                  int                          foregroundCount;
    /**
     * Copy-on-write, so adding or removing during a dispatch leaves the running loop on its
     * snapshot; the change applies from the next event.
     */
    private final            List<ActivityLifeCallbacks>  activityLifeCallbacksList;

    private AppActivityLifeCycleListener() {
        this.activityLifeCallbacksList = new CopyOnWriteArrayList<>();
        this.registerActivityRecycled = false;
        this.foregroundCount = 0;
    }

    /**
     * One runnable serves every listener by swapping its target, and run catches listener failures
     * itself, so this outer catch only sees errors from the iteration.
     */
    private void forEachCallbacks(ActivityLifeRunnable runnable) {
        try {
            for (ActivityLifeCallbacks activityLifeCallbacks : activityLifeCallbacksList) {
                runnable.setActivityLifeCallbacks(activityLifeCallbacks).run();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static AppActivityLifeCycleListener getInstance() {
        if (mInstance == null) {
            synchronized (AppActivityLifeCycleListener.class) {
                mInstance = new AppActivityLifeCycleListener();
            }
        }
        return mInstance;
    }

    public void addListener(ActivityLifeCallbacks callbacks) {
        // Null is ignored; a listener added twice is kept twice and receives each event twice.
        if (callbacks == null) return;
        activityLifeCallbacksList.add(callbacks);
    }

    public void init(@NonNull Application application) {
        if (application == null) return;
        if (!registerActivityRecycled) {
            ApplicationManager.getInstance().initApplication(application);
            application.registerActivityLifecycleCallbacks(this);
            registerActivityRecycled = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onCreate(activity, savedInstanceState);
            }
        });
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onDestroy(activity);
            }
        });
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onPause(activity);
            }
        });
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onResume(activity);
            }
        });
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onSaveInstanceState(activity, outState);
            }
        });
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Trace: with no activity started the count is 0, so the first start fires onAppForeground
        // before onStart and the count becomes 1; a second activity starting sees 1 and fires only
        // onStart.
        if (foregroundCount <= 0) {
            forEachCallbacks(new ActivityLifeRunnable() {
                @Override
                public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                    callbacks.onAppForeground(activity);
                }
            });
        }
        foregroundCount++;
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onStart(activity);
            }
        });
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        forEachCallbacks(new ActivityLifeRunnable() {
            @Override
            public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                callbacks.onStop(activity);
            }
        });
        // Trace: with two activities started, stopping one drops the count to 1 and fires only
        // onStop; stopping the last drops it to 0 and fires onAppBackground after onStop.
        foregroundCount--;
        // Using less-or-equal also covers a stop with no matching start, such as an activity
        // started before init registered this listener, which leaves the count below zero.
        if (foregroundCount <= 0) {
            forEachCallbacks(new ActivityLifeRunnable() {
                @Override
                public void onActivityLifeRunnable(ActivityLifeCallbacks callbacks) throws Throwable {
                    callbacks.onAppBackground(activity);
                }
            });
        }
    }

    /**
     * Removes only the first equal entry, so a listener added twice stays registered once.
     */
    public void removeListener(ActivityLifeCallbacks callbacks) {
        activityLifeCallbacksList.remove(callbacks);
    }
}
