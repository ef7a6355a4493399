/*
 * Tracks live Activities through lifecycle callbacks to support routing. After init registers the
 * listener, each created Activity is appended to a list and paired with whichever Activity was
 * last resumed, so a destination can later be traced back to the page that opened it. Destroying
 * either end of a pair drops that pair. When a created Activity is a root according to
 * RootRouterImpl.isRoot, every earlier Activity in the list is finished. The most recently resumed
 * Activity is held weakly as the top.
 */
package com.brivitro.router.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.router.protocol.impl.RootRouterImpl;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppActivityManager {
    /**
     * Lazily created singleton, built by getInstance under a lock on the class after a null check.
     */
    private static AppActivityManager mInstance;

    /**
     * Held weakly so the manager does not keep a finished Activity from being collected, which
     * means get() may return null.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * 存储路由的缓存表
     * key 是路由的源头
     * value 是路由的终点Activity
     */
    private final Map<Activity, Activity> routerCacheMap;
    /**
     * 当前App存储的所有Activity
     */
    private final List<Activity> mActivity;

    private AppActivityManager() {
        //创建AppActivity的缓存器
        routerCacheMap = new ConcurrentHashMap<>();
        //创建保存所有存活Activity的容器
        mActivity = new CopyOnWriteArrayList<>();
    }

    public static AppActivityManager getInstance() {
        if (mInstance == null) {
            synchronized (AppActivityManager.class) {
                if (mInstance == null) {
                    mInstance = new AppActivityManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 通过目标的Activity对象，查询到创建目标Activity的那个路由页面Activity对象
     *
     * @param activity 目标Activity对象
     * @return 产生此目标Activity的路由Activity对象
     */
    public Activity getRouterActivity(Activity activity) {
        // Reverse lookup: containsValue rules out a miss first. The keys are then scanned for the
        // one whose value is the same instance, compared by identity and not by equals.
        if (activity != null && routerCacheMap.containsValue(activity)) {
            for (Activity next : routerCacheMap.keySet()) {
                if (routerCacheMap.get(next) == activity) {
                    return next;
                }
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        if (sCurrentActivityWeakRef != null) {
            return sCurrentActivityWeakRef.get();
        }
        return null;
    }

    public void init(Application application) {
        AppActivityLifeCycleListener.getInstance().init(application);
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                //缓存上一个Activity 对象，这个就是路由最初的Activity，在这里进行缓存，后续方便取出
                Activity topActivity = getTopActivity();
                // This runs before the new Activity resumes, so the top is still the page that
                // launched it. For example, with A resumed, creating B stores A -> B. If A later
                // launches C, the entry becomes A -> C and replaces A -> B.
                if (topActivity != null) {
                    routerCacheMap.put(topActivity, activity);
                }
                // Added before the root check so the new Activity is the last element when
                // singleTask finishes everything before it.
                mActivity.add(activity);
                if (RootRouterImpl.isRoot(activity)) {
                    singleTask();
                }
            }

            @Override
            public void onDestroy(@NonNull Activity activity) {
                //这里是清除操作，任何从起点到终点生命周期一样或者终点等于当前销毁的Activity都清除
                mActivity.remove(activity);
                Iterator<Activity> iterator = routerCacheMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Activity next = iterator.next();
                    // Drops pairs where the destroyed Activity is either the source or the
                    // destination, so no entry is left pointing at it.
                    if (next == activity || routerCacheMap.get(next) == activity) {
                        routerCacheMap.remove(next);
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onResume(@NonNull Activity activity) {
                // The top is updated on resume, not on create, so returning to an earlier page
                // makes it the source for the next launch.
                setTopActivity(activity);
            }
        });
    }

    public void setTopActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }

    /**
     * 单任务，如果有页面需要使用单任务，那么这里需要结束历史进行的页面
     */
    public void singleTask() {
        // Covers every element except the last, which is the Activity just added by onCreate. An
        // exception from finish is printed and skipped so the remaining Activities are still
        // finished.
        List<Activity> activities = mActivity.subList(0, mActivity.size() - 1);
        for (Activity activity : activities) {
            try {
                activity.finish();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

}
