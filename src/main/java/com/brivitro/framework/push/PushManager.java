/*
 * Central entry point for push. init stores the Application, reads app id, name and secret from
 * manifest metadata, builds a PushHelper, creates a default notification channel, and hooks up the
 * foreground monitor and the network receiver. Most other methods delegate to PushHelper and,
 * until init has created it, do nothing or return empty or null values. The brand setters record
 * the vendor registration id and brand in static fields, then let the helper continue
 * registration. checkPushConnectStatus is the path from the app returning to the foreground back
 * into the MQTT layer.
 */
package com.brivitro.framework.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import badge.BadgeManager;
import callback.ErrorCallback;
import callback.PushCallback;
import listener.RegisterListener;
import device.MetaDataReader;
import push.mqtt.MqttManager;
import push.mqtt.MqttRetryTask;
import report.BrandReporter;
import rule.VibrateRule;
import app.util2.AppContext;
import app.util2.MainThreadUtils;

/**
 * 推送管理类
 */
public class PushManager {

    /**
     * A process-wide singleton; getInstance returns this same object.
     */
    public static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Static and filled in by init from manifest metadata; a later init call overwrites it.
     */
    public static String appId;

    public static String appName;

    public static String secretKey;

    public int retryLimit = 10;

    public PushHelper pushHelper;
    // Application
    public Application application;
    public boolean debugMode;
    public final HashMap<Integer, String> resultMessages = new HashMap<>();

    public final List<VibrateRule> messageListeners = new ArrayList<>();

    // OPPO 推送开关
    public boolean oppoEnabled = true;

    public boolean vivoEnabled = true;

    /**
     * Off by default; init overwrites it from enableMqtt, and checkPushConnectStatus does nothing
     * while it is false.
     */
    public boolean mqttEnabled = false;

    /**
     * Created once in init; the null check there stops a second init from registering another
     * receiver.
     */
    public NetworkWatcherReceiver networkReceiver;
    /**
     * brand and registrationId are static and written by the brand setters, so the last setter
     * called wins.
     */
    public static String brand; //厂商
    public static String registrationId; //推送id

    /**
     * Three guards run in order: MQTT enabled, non-empty user id and register id, and
     * MqttManager.connectEnabled. Only when all pass does it post an MqttRetryTask to the main
     * thread with zero delay. Example: with mqttEnabled true but getUserId() returning "" (as it
     * does before init), it logs and returns without touching MqttManager.
     */
    public static void checkPushConnectStatus(PushManager manager) {
        if (!manager.mqttEnabled) {
            PushLogger.logDebug("PushManager, checkPushConnectStatus called but mqtt disable");
            return;
        }
        if (TextUtils.isEmpty(manager.getUserId()) || TextUtils.isEmpty(manager.getRegisterId())) {
            PushLogger.logDebug("PushManager, checkPushConnectStatus called but userId or registerId is empty");
            return;
        }
        MqttManager mqttManager = MqttManager.instance;
        if (!mqttManager.connectEnabled) {
            PushLogger.logDebug("PushManager, checkPushConnectStatus called but not perform connect action");
            return;
        }
        PushLogger.logDebug("PushManager, checkPushConnectStatus called");
        MainThreadUtils.postMainDelayed(new MqttRetryTask(mqttManager), 0);
    }

    /**
     * Before init, pushHelper is null: this and getPushRepository return null, while getRegisterId
     * and getUserId return "", which checkPushConnectStatus treats as empty.
     */
    public PushCallback getPushListener() {
        return pushHelper != null ? pushHelper.getPushListener() : null;
    }

    public String getRegisterId() {
        return pushHelper != null ? pushHelper.getRegisterId() : "";
    }

    public PushRepository getPushRepository() {
        return pushHelper != null ? pushHelper.getPushRepository() : null;
    }

    public String getUserId() {
        return pushHelper != null ? pushHelper.getUserId() : "";
    }

    /**
     * The whole body sits inside a catch of Throwable and its steps run in order, so a throw stops
     * every later step. If an earlier step fails, no PushHelper, channel, monitor hook or receiver
     * may exist, and register then reports "init not called".
     */
    public void init(Application application, boolean debug, boolean enableMqtt) {
        PushLogger.logDebug("PushManager, init called isDebug=" + debug + " enableOppo=" + oppoEnabled + " enableVivo=" + vivoEnabled + " enableMqtt=" + enableMqtt);
        try {
            this.application = application;
            AppContext.init(application);
            BadgeManager.instance.init(this.application);
            this.debugMode = debug;
            this.oppoEnabled = oppoEnabled;
            this.vivoEnabled = vivoEnabled;
            this.mqttEnabled = enableMqtt;
            // The debug flag chooses between the debug and release metadata keys for app id and
            // secret; the app name key is the same in both modes.
            appName = MetaDataReader.read(application, "zto_push_app_name");
            appId = MetaDataReader.read(application, debug ? "zto_push_appId_debug" : "zto_push_appId_release");
            secretKey = MetaDataReader.read(application, debug ? "zto_push_secretKey_debug" : "zto_push_secretKey_release");
            // Once this is set, the delegating methods (register, unregister, forwardReceipt, the
            // getters) start doing work.
            pushHelper = new PushHelper(application, debug);
            // 这里要创建一个默认的通知渠道，以便未定义的使用
            NotificationManager notificationManager = (NotificationManager) this.application.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26 (O); on older devices no channel is
            // created. On a repeated init, the platform keeps one channel per id, so no duplicate
            // appears.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(PushNotificationMessage.NOTIFICATION_DEFAULT_CHANNEL_ID,
                        "默认通知", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                PushLogger.logDebug("PushManager, createDefaultChannel-- channel_id:" + "zpush" + "," + "channel_name" + "=默认通知");
            }
            AppForegroundMonitor monitor = AppForegroundMonitor.instance;
            ForegroundListenerImpl foregroundListener = new ForegroundListenerImpl(this);
            // The listener is replaced on every init, so the monitor always reaches the latest
            // PushManager, while the registered flag keeps the callbacks from being registered
            // twice.
            synchronized (monitor) {
                monitor.listener = foregroundListener;
                if (!AppForegroundMonitor.registered) {
                    AppForegroundMonitor.registered = true;
                    application.registerActivityLifecycleCallbacks(monitor.lifecycleCallbacks);
                }
            }
            // 注册网络监听
            if (networkReceiver == null) {
                // The receiver is kept in the field before registration, so later init calls skip
                // this block.
                NetworkWatcherReceiver receiver = new NetworkWatcherReceiver();
                networkReceiver = receiver;
                Context context = this.application;
                NetworkChangeListenerImpl networkListener = new NetworkChangeListenerImpl(this);
                // Installs the listener and registers for CONNECTIVITY_CHANGE on the application
                // context rather than on any activity.
                if (receiver.listener == null) {
                    receiver.listener = networkListener;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    context.getApplicationContext().registerReceiver(receiver, filter);
                } else {
                    PushLogger.logError("NetworkWatcherReceiver, register called but listener no-null and do you call unRegister()？");
                }
            }
        } catch (Throwable th) {
            // Errors never reach the caller; init returns normally either way, so the call itself
            // does not show whether setup finished.
            th.printStackTrace();
            PushLogger.logError("PushManager, init called but error=" + th.getMessage());
        }
    }

    /**
     * The receipt is dropped silently when init has not created the helper.
     */
    public void forwardReceipt(String id, String type, int formatType, String msg) {
        if (pushHelper != null) {
            pushHelper.receiptMessage(id, type, formatType, msg);
        }
    }

    /**
     * Without init, it reports "init not called" through onError when the callback is an
     * ErrorCallback and through onFailure otherwise; a null callback gets nothing.
     */
    public void register(List<String> alias, RegisterListener registerCallback) {
        PushLogger.logDebug("PushManager, register called");
        if (pushHelper == null) {
            if (registerCallback instanceof ErrorCallback) {
                ((ErrorCallback) registerCallback).onError("init not called");
            } else if (registerCallback != null) {
                registerCallback.onFailure("init not called");
            }
            return;
        }
        // The wrapper passes success and getFallback through unchanged; on failure it first asks
        // the helper for notification permission, checking again that the helper is not null, and
        // then forwards the message.
        pushHelper.register(alias, new RegisterListener() {
            @Override
            public void onSuccess(String registerId) {
                if (registerCallback != null) {
                    registerCallback.onSuccess(registerId);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (pushHelper != null) {
                    pushHelper.requestOppoNotificationPermission();
                }
                if (registerCallback != null) {
                    registerCallback.onFailure(msg);
                }
            }

            @Override
            public String getFallback() {
                if (registerCallback != null) {
                    return registerCallback.getFallback();
                }
                // With no caller callback there is no fallback, so null is returned.
                return null;
            }
        });
    }

    /**
     * Each brand setter follows the same steps: it reports the id, stores it and the brand
     * statically, and, only if init has run, reports again and calls registerAfterBrandRegSuccess.
     * Called before init, the id is stored but registration does not continue.
     */
    public void setRegistrationIdForHuawei(String registrationId) {
        BrandReporter.report("set_brand_registrationid", BrandReporter.message("huawei", "华为 brandregistrationId=" + registrationId));
        PushLogger.logDebug("PushManager, setRegistrationIdForHuawei called registrationId=" + registrationId);
        PushManager.registrationId = registrationId;
        PushManager.brand = "huawei";

        if (pushHelper != null) {
            BrandReporter.report("register_after_brandregsuccess", BrandReporter.message("huawei", "华为 brandregistrationId=" + registrationId));
            this.pushHelper.registerAfterBrandRegSuccess();
        }
    }


    /**
     * Follows the same store-then-continue steps as the other brand setters.
     */
    public void setRegistrationIdForOppo(String registrationId) {
        PushLogger.logDebug("PushManager, setRegistrationIdForOppo called registrationId=" + registrationId);
        BrandReporter.report("set_brand_registrationid", BrandReporter.message("oppo", "OPPO brandregistrationId=" + registrationId));
        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            //创建渠道
            NotificationManager notificationManager = (NotificationManager) this.application.getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("",
                        "", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                PushLogger.logDebug("PushManager, createOppoChannel-- channel_id:" + "" + "," + "channel_name" + "=");
            }
        }

        PushManager.registrationId = registrationId;
        PushManager.brand = "oppo";

        if (pushHelper != null) {
            BrandReporter.report("register_after_brandregsuccess", BrandReporter.message("oppo", "OPPO brandregistrationId=" + registrationId));
            this.pushHelper.registerAfterBrandRegSuccess();
        }
    }

    /**
     * Same store-then-continue steps, recording the brand as "vivo".
     */
    public void setRegistrationIdForVivo(String registrationId) {
        PushLogger.logDebug("PushManager, setRegistrationIdForVivo called registrationId=" + registrationId);
        BrandReporter.report("set_brand_registrationid", BrandReporter.message("vivo", "VIVO brandregistrationId=" + registrationId));
        PushManager.registrationId = registrationId;
        PushManager.brand = "vivo";

        if (pushHelper != null) {
            BrandReporter.report("register_after_brandregsuccess", BrandReporter.message("vivo", "VIVO brandregistrationId=" + registrationId));
            this.pushHelper.registerAfterBrandRegSuccess();
        }
    }


    /**
     * Same store-then-continue steps, recording the brand as "xiaomi".
     */
    public void setRegistrationIdForXiaomi(String registrationId) {
        PushLogger.logDebug("PushManager, setRegistrationIdForXiaomi called registrationId=" + registrationId);
        BrandReporter.report("set_brand_registrationid", BrandReporter.message("xiaomi", "XIAOMI brandregistrationId=" + registrationId));
        PushManager.registrationId = registrationId;
        PushManager.brand = "xiaomi";

        if (pushHelper != null) {
            BrandReporter.report("register_after_brandregsuccess", BrandReporter.message("xiaomi", "XIAOMI brandregistrationId=" + registrationId));
            this.pushHelper.registerAfterBrandRegSuccess();
        }
    }

    /**
     * Passes a null callback, so the outcome is not reported back; nothing happens before init.
     */
    public void unregister() {
        PushLogger.logDebug("PushManager, unregister called");
        if (pushHelper != null) {
            pushHelper.unregister(null);
        }
    }
}
