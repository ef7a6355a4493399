/*
 * Tracks open activities in a single shared stack, with the most recently added one as the current
 * activity. The finish methods close activities from the top, from all positions or from just
 * below the top, removing them from the stack. triggerInactiveActivityTrimMemory asks activities
 * between the bottom and the top to release memory.
 */
package com.brivitro.framework.zrn.react;

import android.app.Activity;

import com.brivitro.framework.zrn.containers.ZRNTrimMemoryCallback;

import java.util.ArrayList;
import java.util.Stack;

public class ReactActivityManager {

    private static final ReactActivityManager instance = new ReactActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ReactActivityManager() {

    }

    public static ReactActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity currentActivity() {

        // Returns null on an empty stack instead of throwing.
        if (activityStack.isEmpty()) return null;

        return activityStack.lastElement();
    }

    public void finishActivity() {
        finishActivity(currentActivity());
    }

    /**
     * A count of the stack size or more finishes everything; otherwise the top activity is
     * finished count times, and a count of zero or less finishes none.
     */
    public void finishActivityWithCount(int count) {
        if (count >= activityStack.size()) {
            finishAllActivity();
        } else {
            for (; count > 0; count--) {
                finishActivity();
            }
        }
    }

    public void finishAllActivity() {
        // Iterates by index without removing, and clears the stack afterwards, so index shifts
        // cannot skip entries.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void finishBeforeActivityWithCount(int count) {
        if (count <= 0) {
            return;
        }
        int size = activityStack.size();
        // 获取当前堆栈中所有需要销毁的ZrnActivity
        ArrayList<Activity> needFinishActivities = new ArrayList<>();

        // With 5 activities and count 2, indices 2 and 3 are finished, the two just below the top;
        // a count at or above the size finishes every activity except the top.
        for (int targetIndex = count >= size ? 0 : size - 1 - count; targetIndex < (size - 1); targetIndex++) {
            needFinishActivities.add(activityStack.get(targetIndex));
        }
        // Targets are collected first because finishActivity removes from the stack and would
        // shift the indices.
        for (Activity activity : needFinishActivities) {
            finishActivity(activity);
        }
        needFinishActivities.clear();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            activity.finish();
        }
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry if the same activity was added twice.
        activityStack.remove(activity);
    }

    public int size() {
        return activityStack.size();
    }

    public void triggerInactiveActivityTrimMemory() {
        // With two or fewer activities there are none between the bottom and the top.
        if (activityStack.size() <= 2) return;
        // Index 0 and the top are skipped; a callback's exception is printed so the loop
        // continues.
        for (int i = 1; i < activityStack.size() - 1; i++) {
            Activity activity = activityStack.get(i);
            if (activity instanceof ZRNTrimMemoryCallback) {
                try {
                    ((ZRNTrimMemoryCallback) activity).onTrimMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
