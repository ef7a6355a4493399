/*
 * Tracks every live Activity in creation order by registering itself as Application lifecycle
 * callbacks, adding each one on create and dropping it on destroy. The three finish-style methods
 * close a range of that stack by taking a subList view, removing each entry through its iterator
 * (which also removes it from the backing list) and then calling Activity.finish. Each entry is
 * removed before finish, so a throwing finish still leaves it off the list and the loop continues.
 */
package com.brivitro.framework.zmas.window.api.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Description: 应用生命周期回调
 */
public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Index 0 is the oldest activity still alive, and the last index is the newest.
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    private static ActivityLifeCycleListener mInstance;

    public static ActivityLifeCycleListener getInstance() {
        if (mInstance == null) {
            mInstance = new ActivityLifeCycleListener();
        }
        return mInstance;
    }

    /**
     * Must run once before any finish call; otherwise the list stays empty.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    private ActivityLifeCycleListener() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes the activities between position back and the given activity, excluding the activity
     * itself. Example: with A0..A4 and activity A4 (index 4) and back 2, subList(2, 4) finishes A2
     * and A3; with back 9, which is greater than 3, back becomes 1 and A1..A3 are finished.
     * Nothing happens when back is 0 or when the activity sits at index 0 or 1 or is untracked
     * (index -1).
     */
    public void finish(Activity activity, int back) {
        if (back == 0) {
            return;
        }
        int index = mActivityList.indexOf(activity);
        if (index - 1 > 0) {
            if (back > index - 1) {
                back = 1;
            }
            List<Activity> subList = mActivityList.subList(back, index);
            ListIterator<Activity> iterator = subList.listIterator();
            while (iterator.hasNext()) {
                try {
                    Activity next = iterator.next();
                    iterator.remove();
                    next.finish();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Finishes the newest back activities; 0 counts as 1 and values above the size are capped.
     * Example: with five activities and back 2, subList(3, 5) finishes the last two; on an empty
     * list the range is (0, 0) and nothing happens.
     */
    public void finish(int back) {
        if (back == 0) back = 1;
        if (back > mActivityList.size()) back = mActivityList.size();
        List<Activity> subList = mActivityList.subList(mActivityList.size() - back, mActivityList.size());
        ListIterator<Activity> iterator = subList.listIterator();
        while (iterator.hasNext()) {
            try {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Keeps only the oldest activity and finishes every later one; it expects at least one tracked
     * activity, since subList(1, 0) throws on an empty list.
     */
    public void toMain() {
        List<Activity> subList = mActivityList.subList(1, mActivityList.size());
        ListIterator<Activity> iterator = subList.listIterator();
        while (iterator.hasNext()) {
            try {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
