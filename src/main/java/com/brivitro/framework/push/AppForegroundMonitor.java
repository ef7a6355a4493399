/*
 * Tracks whether the app has any started activity by counting lifecycle start and stop callbacks,
 * and reacts when that count crosses zero. PushManager.init installs the listener and registers
 * the callbacks with the Application once per process. A start that finds the count at zero asks
 * PushManager to recheck the MQTT connection. When the last started activity stops, it may cancel
 * a notification through BadgeManager.
 */
package com.brivitro.framework.push;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.brivitro.shortcutbadger.BadgeUtils;
import badge.BadgeManager;

public class AppForegroundMonitor {

    /**
     * The single shared monitor; PushManager.init locks on this object while it sets the listener
     * and the registration flag.
     */
    public static final AppForegroundMonitor instance = new AppForegroundMonitor();

    /**
     * Checked and set under the monitor lock, so the callbacks are registered with the Application
     * only once even if init runs again.
     */
    public volatile static boolean registered;

    /**
     * Must be a ForegroundListenerImpl, because onActivityStarted casts it to reach its
     * PushManager.
     */
    public ForegroundListener2 listener;

    // Count of started activities; -1 before the first one starts
    public static int debugCount = -1;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            //应用从后台回到前台需要做的操作
            if (0 == debugCount) {
                //监听的触发：
                if (listener != null) {
                    PushManager manager = ((ForegroundListenerImpl) listener).manager;
                    PushLogger.logDebug("PushManager, onAppForeground");
                    PushManager.checkPushConnectStatus(manager);
                }
            }

            // Trace: the first start goes -1, then 0, then 1; the matching stop brings it to 0;
            // the next start sees 0 and runs the foreground branch before counting to 1.
            if (debugCount < 0) {
                debugCount = 0;
            }
            debugCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            //应用从前台退到后台需要做的操作
            debugCount--;
            // Reaching 0 here means the last started activity has just stopped.
            if (0 == debugCount) {
                //监听的触发：
                if (listener != null) {
                    PushLogger.logDebug("PushManager, onAppBackground");
                    BadgeManager badgeManager = BadgeManager.instance;
                    String manufacturer = Build.MANUFACTURER;
                    // Badge handling runs only when the manufacturer string matches, compared
                    // without regard to case.
                    boolean canSetBadge = manufacturer.equalsIgnoreCase("Xiaomi");
                    if (canSetBadge) {
                        try {
                            Log.d("baged", "can set badge: " + canSetBadge);
                            Log.d("baged", "receiver:0");
                            // Cancels the notification with id 100 through BadgeManager's
                            // NotificationManager; any exception is printed and swallowed so the
                            // lifecycle callback never throws.
                            badgeManager.notificationManager.cancel(100);
                            if (manufacturer.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("VIVO")
                                    || manufacturer.equalsIgnoreCase("HONOR")) {
                                Log.d("baged", "HUAWEI-vivo-excute:0");
                                BadgeUtils.applyCount(badgeManager.context, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public interface ForegroundListener2 {
    }
}
