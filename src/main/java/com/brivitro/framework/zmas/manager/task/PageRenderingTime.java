/*
 * Measures how long each activity takes to settle its layout after creation, and reports that
 * figure to PageRenderingTimeManager. onRun registers one lifecycle listener. On create, it
 * records the open time in an ActivityInfo keyed by the activity. It attaches a global-layout
 * listener that moves updateTime forward on every layout not caused by a keyboard-sized height
 * change, and schedules a measuring runnable on the main thread three seconds later. That runnable
 * detaches the listener and stores updateTime minus openTime. On destroy, a still-pending runnable
 * is cancelled and run at once, the map entry is dropped, and the manager's record is removed 800
 * ms later.
 */
package com.brivitro.framework.zmas.manager.task;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.base.util.ActivityUtils;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.page.PageRenderingTimeManager;
import com.brivitro.framework.zmas.manager.task.runnable.CrashRunnable;
import com.brivitro.framework.zmas.task.ZMASTake;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面耗时逻辑处理
 *
 */
public class PageRenderingTime implements ZMASTake {
    private static final String TAG = "Lego_ZMAS_PageRenderingTime";
    // 键盘高度值
    private static final int KEY_BOARD_HEIGHT = 200;
    // 耗时统计延迟毫秒
    private static final long DELAY_MILLIS = 3000;
    // 主线程Handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // activity页面信息
    private final Map<Activity, ActivityInfo> activityInfoMap = new HashMap<>();

    @Override
    public void onRun() throws Throwable {
        LogPrintUtil.d("页面耗时任务启动...");
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState) throws Throwable {
                LogPrintUtil.d(TAG, ActivityUtils.getName(activity) + "--耗时任务--页面创建");
                ActivityInfo a = new ActivityInfo();

                // 设置开始时间
                a.openTime = System.currentTimeMillis();
                // 设置猫眼执行分配
                a.catRunnable = new CrashRunnable() {
                    @Override
                    public void runnable() throws Throwable {
                        // 获取当前页面信息
                        ActivityInfo ai = activityInfoMap.get(activity);
                        if (ai == null) {
                            return;
                        }

                        // 如果当前页面布局监听不为空，则从视图中删除监听
                        if (ai.onGlobalLayoutListener != null) {
                            LogPrintUtil.d(TAG, ActivityUtils.getName(activity) + "--耗时任务--移除布局监听");
                            // Detaching here freezes updateTime, so layouts after the measurement
                            // no longer change the reported duration.
                            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(ai.onGlobalLayoutListener);
                            // 置空
                            ai.onGlobalLayoutListener = null;
                        }

                        // 打开时间需大于0，且更新时间不小于打开时间
                        if (ai.openTime <= 0 || ai.updateTime < ai.openTime) {
                            // updateTime stays 0 when no layout passed the keyboard check, so with
                            // openTime 1000 and updateTime 0 nothing is reported.
                            return;
                        }

                        // Example: openTime 1000 and a last qualifying layout at 1850 give 850 ms
                        // stored for this activity.
                        String name = ActivityUtils.getName(activity);
                        // 计算页面耗时
                        long time = ai.updateTime - ai.openTime;
                        LogPrintUtil.d(TAG, name + "--耗时任务--页面耗时: " + time);
                        // catRunnable is cleared after storing, so onDestroy does not cancel and
                        // rerun a measurement that already finished.
                        PageRenderingTimeManager.getInstance().put(activity, time);

                        // 执行结果，把页面实现进行置空
                        ai.catRunnable = null;
                    }
                };

                // 页面布局监听，一旦有布局发生，则更新时间
                a.onGlobalLayoutListener = () -> {
                    LogPrintUtil.d(TAG, ActivityUtils.getName(activity) + "--耗时任务--页面刷新");
                    ActivityInfo ai = activityInfoMap.get(activity);
                    if (ai == null) {
                        return;
                    }

                    // 获得当前页面层级树的Rect,基于此，我们可以判断键盘是否加载到了页面
                    Rect rect = new Rect();
                    // The visible display frame shrinks when a soft keyboard covers part of the
                    // window, so its height is compared with the last one seen.
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    int decorViewHeight = rect.height();
                    int older = ai.decorViewHeight;

                    // A change of more than 200 px either way, e.g. 1800 to 1000, only records the
                    // new height and leaves updateTime unchanged; the first layout, where older is
                    // 0, always counts.
                    if (older > 0 && (decorViewHeight - older > KEY_BOARD_HEIGHT || older - decorViewHeight > KEY_BOARD_HEIGHT)) {
                        ai.decorViewHeight = decorViewHeight;
                        return;
                    }

                    // Smaller changes, including none, also store the height, so the next
                    // comparison is made against this layout.
                    ai.decorViewHeight = decorViewHeight;
                    // 无键盘高度差，则更新此时间
                    ai.updateTime = System.currentTimeMillis();
                };
                // 开启异步处理页面耗时，在3s后，来进行页面的数据处理
                mainHandler.postDelayed(a.catRunnable, DELAY_MILLIS);

                LogPrintUtil.d(TAG, ActivityUtils.getName(activity) + "--耗时任务--添加布局监听");
                // 设置布局监听，一旦当前屏幕层级树改变则执行
                activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(a.onGlobalLayoutListener);
                // Both callbacks look this entry up by activity when they fire, which is after
                // onCreate returns, so they find it.
                activityInfoMap.put(activity, a);
            }

            @Override
            public void onDestroy(@NonNull Activity activity) throws Throwable {
                LogPrintUtil.d(TAG, ActivityUtils.getName(activity) + "--耗时任务--页面关闭");
                // 获取指定Activity的页面信息
                ActivityInfo ai = activityInfoMap.get(activity);
                if (ai == null) {
                    activityInfoMap.remove(activity);
                    return;
                }

                // A measurement still pending at destroy, i.e. within three seconds of creation,
                // is cancelled and run immediately, so the page still gets a time and its layout
                // listener is removed.
                if (ai.catRunnable != null) {
                    mainHandler.removeCallbacks(ai.catRunnable);
                    ai.catRunnable.runnable();
                }

                activityInfoMap.remove(activity);

                // This class's map entry is dropped at once, while the manager's record for the
                // activity is removed 800 ms later on the main thread.
                mainHandler.postDelayed(() -> PageRenderingTimeManager.getInstance().remove(activity), 800);
            }
        });
    }

    /**
     * activity页面需要记录的信息
     * 1 页面的开始时间
     * 2 页面的更新时间
     * 3 页面实现的处理对象
     * 4 页面的监听对象
     * 5 基于键盘更新的最后页面高度
     */
    public static class ActivityInfo {
        /**
         * Both times are System.currentTimeMillis values; updateTime stays 0 until a layout passes
         * the keyboard check.
         */
        public long openTime;
        public long updateTime;
        /**
         * Last visible-frame height in pixels, 0 until the first layout.
         */
        public int decorViewHeight;
        /**
         * Non-null only while the delayed measurement is still pending.
         */
        public CrashRunnable catRunnable;
        public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

        /**
         * The private constructor means instances are created only inside PageRenderingTime.
         */
        private ActivityInfo() {}
    }
}
