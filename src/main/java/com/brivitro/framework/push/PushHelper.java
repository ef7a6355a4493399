/*
 * Coordinates push registration for the app: the constructor picks and initializes a manufacturer
 * channel push, then sets up or shuts down MQTT depending on PushManager's flag. register() stores
 * tags and a listener, then sends a PushRepository registration that carries the vendor brand and
 * token held in PushManager's static fields. A failed attempt is retried one minute later on the
 * main thread, and this repeats until an attempt succeeds or unregister() clears mNeedRetryFlag.
 * Success persists the user id and server register id in PushPrefs, and the message, badge and
 * read calls reuse that id. Push events from the channels go through the PushCallback from
 * getPushListener and are rebroadcast inside the app package for LegoPushReceiver.
 */
package com.brivitro.framework.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.BadgeListener;
import callback.MessagesListener;
import callback.PushCallback;
import listener.RegisterListener;
import callback.ReadListener;
import callback.SetBadgeListener;
import callback.UnregisterListener;
import push.PushBase;
import device.DeviceUtil2;
import device.PushPrefs;
import push.mqtt.MqttManager;
import push.mqtt.MqttPush;
import oppo.OppoPush;
import report.BrandReporter;
import app.util2.MainThreadUtils;
import push.vivo.VivoPush;
import app.push.XiaomiPushService;

import com.brivitro.framework.push.base.bean.GetMessage;
import com.brivitro.framework.push.base.bean.PushRegister;
import com.brivitro.framework.push.base.bean.PushUnregister;
import com.brivitro.framework.push.base.bean.ReadMessage;
import com.brivitro.framework.push.base.bean.SetBadge;
import com.brivitro.huawei.push.HuaweiPush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class PushHelper {
    /**
     * Preference key under which a successful registration stores the server-issued register id;
     * clearRegisterId removes it.
     */
    public static final String KEY_REGISTER_ID = "KEY_ZPUSH_REGISTER_ID";
    public static final String USER_ID = "ZPUSH_USER_ID";
    /**
     * Retry delay in milliseconds: 60 * 1000 = 60000, one minute, passed to postMainDelayed.
     */
    private static final int ONE_MIN = 60 * 1000;

    private final PushRepository mPushRepository;
    //渠道推送
    @Nullable
    private final PushBase mChannelPush;
    /**
     * Listener from register(); its getFallback() supplies the user id for every attempt,
     * including timed retries and registerAfterBrandRegSuccess.
     */
    private RegisterListener mPushRegisterListener;
    private String mUserId;
    private String mZPushRegisterId;
    /**
     * Tags from the last register() call, reused unchanged by every retry.
     */
    private List<String> mTags;
    /**
     * Set true when an attempt starts and false by clearRegisterId; registerAfterBrandRegSuccess
     * re-registers only while it is true.
     */
    private boolean isCustomerRegister = false;
    /**
     * 是否已经执行过ZPush register方法 true代表执行了 false 是没有执行
     */
    private volatile boolean mRegisterCalled = false;
    /**
     * 标志是否需要重试
     * true 直到注册成功之前 都需要重试
     * false 注册成功 不需要重新注册了
     * 或者ZPush unregister方法时需要重置为false
     */
    private volatile Boolean mNeedRetryFlag = true;

    /**
     * Order matters here: the repository exists before any registration, the channel push is
     * chosen and initialized next, and MQTT is set up last. A device with no matching channel is
     * only logged and reported.
     */
    public PushHelper(Application application, boolean debugMode) {
        mPushRepository = new PushRepository(debugMode);
        mChannelPush = getChannelPush(application, debugMode);

        //渠道推送
        if (mChannelPush != null) {
            mChannelPush.init();
        } else {
            PushLogger.logDebug("PushHelper, getChannelPush return null");
            BrandReporter.report("get_push_channel", BrandReporter.getMap("legoChannel", "未得到厂商渠道channel，不属于4大厂商"));
        }

        //init default push
        initDefaultPush(application, debugMode);
    }

    /**
     * Resets the in-memory identity and removes both persisted keys, so getUserId and
     * getRegisterId return "" afterwards. It also resets isCustomerRegister, so a late vendor
     * token no longer triggers re-registration.
     */
    private void clearRegisterId() {
        isCustomerRegister = false;
        mUserId = null;
        mZPushRegisterId = null;
        PushPrefs.INSTANCE.getPrefs().edit().remove(USER_ID).apply();
        PushPrefs.INSTANCE.getPrefs().edit().remove(KEY_REGISTER_ID).apply();
    }

    /**
     * Builds the registration request; brand fields come from the vendor token when both brand and
     * token are non-empty, otherwise from MQTT when it is enabled. With neither, pushBrand stays
     * unset and brandRegId is an empty map.
     */
    private PushRegister createPushRegister(String userId, String brand, String brandRegId, String topic, List<String> tags) {
        PushRegister pushRegister = new PushRegister();
        pushRegister.userId = userId;
        pushRegister.tags = tags;

        //deal brandRegId logic
        HashMap<String, String> brandRegIdMap = new HashMap<>();
        if (!TextUtils.isEmpty(brand)
                && !TextUtils.isEmpty(brandRegId)) {
            pushRegister.pushBrand = brand;
            pushRegister.pushRegId = brandRegId;
            brandRegIdMap.put(brand, brandRegId);
        } else if (PushManager.getInstance().mqttEnabled) {
            pushRegister.pushBrand = "mqtt";
            pushRegister.pushRegId = "";
        }

        // This entry is added apart from the branch above, so a vendor token plus MQTT gives two
        // entries. For brand "huawei" and token "abc", that is pushBrand "huawei" and brandRegId
        // {huawei=abc, mqtt=""}.
        if (PushManager.getInstance().mqttEnabled) {
            brandRegIdMap.put("mqtt", "");
        }
        pushRegister.brandRegId = brandRegIdMap;

        //deal extra params map
        HashMap<String, Object> extraParamsMap = new HashMap<>();
        // The "tag" extra param is one semicolon-separated string describing the package, app
        // version, OS release and API level, manufacturer, model and CPU ABI.
        Context context = PushManager.getInstance().getApplication();
        PackageInfo packageInfo;
        // A lookup failure is only printed, and packageInfo is then left null.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        extraParamsMap.put("tag", String.valueOf(new StringBuilder()
                .append("PackageName:").append(context.getPackageName()).append(";")
                .append("VersionName:").append(packageInfo.versionName).append(";")
                .append("OS Version:").append("Android ").append(Build.VERSION.RELEASE).append(", level").append(Build.VERSION.SDK_INT).append(";")
                .append("Hardware Model:").append(Build.MANUFACTURER).append(";")
                .append("Model:").append(Build.MODEL).append(";")
                .append("CPU:").append(Build.CPU_ABI).append(";")
                .append("Push_sdk").append("1.5.9.7")
        ));

        pushRegister.extraParams = extraParamsMap;
        return pushRegister;
    }

    /**
     * Chooses the vendor channel from Build.MANUFACTURER in lower case. Two manufacturer groups
     * always get a channel, two more only when their PushManager flag is on, and any other value
     * returns null.
     */
    @Nullable
    private PushBase getChannelPush(Application application, boolean debugMode) {
        PushBase result = null;
        String brandLowerCase = Build.MANUFACTURER.toLowerCase();
        PushLogger.logDebug("PushHelper, getChannelPush called and manufacturer=" + brandLowerCase);

        //上报厂商
        BrandReporter.report("get_push_channel", BrandReporter.getMap("legoChannel", "厂商手机品牌：" + brandLowerCase));

        // An empty manufacturer string reports the brand but yields no channel.
        if (TextUtils.isEmpty(brandLowerCase)) {
            return result;
        }

        switch (brandLowerCase) {
            case "huawei":
            case "honor":
                result = new HuaweiPush(application, debugMode);
                break;

            case "oppo":
            case "oneplus":
                if (PushManager.getInstance().oppoEnabled) {
                    result = new OppoPush(application, debugMode);
                }
                break;

            case "vivo":
                if (PushManager.getInstance().vivoEnabled) {
                    result = new VivoPush(application, debugMode);
                }
                break;

            case "xiaomi":
                result = new XiaomiPushService(application, debugMode);
                break;

            default:
                break;
        }

        return result;
    }

    /**
     * Builds an unregister report payload. An empty push argument records the outcome as success
     * or failure text; a non-empty one records it as the action name instead. The error text is
     * added only when non-empty.
     */
    private Map<String, Object> getLogMap(String push, boolean success, String errorMessage) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("zpush_brand_registerid", mZPushRegisterId);
        if (TextUtils.isEmpty(push)) {
            map.put("zpush_action_result", success ? "注销成功" : "注销失败");
        } else {
            map.put("zpush_action_name", push);
        }

        if (!TextUtils.isEmpty(errorMessage)) {
            map.put("zpush_unregister_failed", errorMessage);
        }

        return map;
    }

    /**
     * Builds a registration report payload. Brand and token are read from PushManager's static
     * fields at report time, not from the request, and the failure message is added only when
     * non-empty (success passes "").
     */
    private Map<String, Object> getRegisterBrandMap(String userId, String extra, String errorMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("zpush_brand", PushManager.brand);
        map.put("zpush_brandRegisterId", PushManager.registrationId);
        map.put("extra", extra);
        if (!TextUtils.isEmpty(errorMsg)) {
            map.put("zpush_register_failed_msg", errorMsg);
        }
        return map;
    }

    /**
     * With MQTT enabled, an MqttPush is created and initialized, but the connection waits for a
     * successful registration. Otherwise any existing MQTT connection is closed, and exceptions
     * from that are only printed.
     */
    private void initDefaultPush(Application application, boolean debugMode) {
        if (PushManager.getInstance().mqttEnabled) {
            MqttPush mqttPush = new MqttPush(application, debugMode);
            mqttPush.init();
        } else {
            //关闭mqtt链接
            try {
                MqttManager.getInstance().disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single entry point for register(), timed retries, doActionAfterJpush and
     * registerAfterBrandRegSuccess. Each attempt returns at once once mNeedRetryFlag is false, so
     * a succeeded or unregistered helper sends nothing more.
     */
    private void registerInternal() {
        if (!mNeedRetryFlag) {
            PushLogger.logDebug("PushHelper, registerInternal called but not need retry");
            BrandReporter.report("zpush_register", BrandReporter.getMap(PushManager.brand, "无需重复注册推送 brandregistrationId:" + PushManager.registrationId));
            return;
        }
        BrandReporter.report("register_after_brandregsuccess", BrandReporter.getMap(PushManager.brand, "拿到推送之后才拿到厂商token，开始重新注册推送 brandregistrationId:" + PushManager.registrationId));
        PushLogger.logDebug("PushHelper, registerInternal called");
        // Marks that registration has been attempted, which enables registerAfterBrandRegSuccess.
        isCustomerRegister = true;
        // The user id is taken from the listener on every attempt, so a retry uses whatever
        // getFallback returns at that time; with no listener it is null.
        String userId = mPushRegisterListener != null ? mPushRegisterListener.getFallback() : null;
        Log.d("PushHelper", "手机厂商注册:---->" + PushManager.registrationId);
        registerInternal(userId, PushManager.brand, PushManager.registrationId, null, mTags, new RegisterListener() {
            @Override
            public void onFailure(String errorMsg) {
                if (mPushRegisterListener != null) {
                    mPushRegisterListener.onFailure(errorMsg);
                }

                // Each failure schedules another attempt one minute later, and the loop stops only
                // when an attempt succeeds or mNeedRetryFlag is cleared.
                PushHelper.this.retryRegister();
            }

            @Override
            public void onSuccess(String registrationId) {
                //以后重试 都不需要了
                mNeedRetryFlag = false;

                if (mPushRegisterListener != null) {
                    mPushRegisterListener.onSuccess(registrationId);
                }

                //注册成功之后开启mqtt连接
                if (PushManager.getInstance().mqttEnabled) {
                    // The MQTT connection is opened only after server registration succeeds.
                    MqttManager mqttManager = MqttManager.getInstance();
                    mqttManager.connect();
                }
            }

            @Override
            public String getFallback() {
                // Returns the user id captured for this attempt.
                return userId;
            }
        });
    }

    /**
     * Sends one registration request and, on success, records the identity before the caller's
     * callback runs.
     */
    private void registerInternal(String userId, String brand, String brandRegId, String topic, List<String> tags, RegisterListener callback) {
        PushRegister register = createPushRegister(userId, brand, brandRegId, topic, tags);

        mPushRepository.register(register, new PushRepository.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object data) {
                // Casts to String on the assumption that the repository returns the register id as
                // a String.
                String registerId = (String) data;

                //保存accountId 本地 持久化
                mUserId = userId;
                mZPushRegisterId = registerId;
                // Persisted so getUserId and getRegisterId can recover the values once the fields
                // are empty.
                PushPrefs.INSTANCE.getPrefs().edit().putString(USER_ID, mUserId).apply();
                PushPrefs.INSTANCE.getPrefs().edit().putString(KEY_REGISTER_ID, mZPushRegisterId).apply();

                // Fields and preferences are updated first, so the callback already sees the new
                // id through getRegisterId.
                if (callback != null) {
                    callback.onSuccess(registerId);
                }

                //注册成功上报
                BrandReporter.report("zpush_register_push_success", getRegisterBrandMap(userId, DeviceUtil2.toJson(register), ""));
            }

            @Override
            public void onFailure(@NonNull String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }

                //注册失败上报
                BrandReporter.report("zpush_register_push_failed", getRegisterBrandMap(userId, DeviceUtil2.toJson(register), message));
            }
        });
    }


    /**
     * Posts one delayed attempt; returns without scheduling when retries are off.
     */
    private void retryRegister() {
        if (!mNeedRetryFlag) {
            PushLogger.logDebug("PushHelper, retryRegister called but not need retry");
            return;
        }

        PushLogger.logDebug("PushHelper, retryRegister called");
        //等1min
        MainThreadUtils.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after ONE_MIN on the main thread. registerInternal checks mNeedRetryFlag
                // again, so an unregister during the wait cancels this attempt.
                registerInternal();
            }
        }, ONE_MIN);
    }

    /**
     * Handed to the channels through getPushListener; each event becomes a broadcast whose
     * actionType matches a case in LegoPushReceiver.onReceive.
     */
    private final PushCallback mPushListener = new PushCallback() {
        @Override
        public void onMessage(Context context, PushNotificationMessage message) {
            sendBroadcast(message, "onMessage");
        }

        @Override
        public void onNotifyMessageArrived(Context context, PushNotificationMessage message) {
            sendBroadcast(message, "onNotifyMessageArrived");
        }

        @Override
        public void onNotifyMessageOpened(Context context, PushNotificationMessage message) {
            sendBroadcast(message, "onNotifyMessageOpened");
        }
    };

    /**
     * The context argument of the callbacks is ignored; the application from PushManager sends the
     * broadcast.
     */
    private void sendBroadcast(PushNotificationMessage message, String actionType) {
        PushManager instance = PushManager.getInstance();
        Context context = instance.getApplication();

        Intent intent = new Intent();
        // The package limits delivery to this app, and a receiver's filter must match both the
        // action and the package-name category.
        intent.setPackage(context.getPackageName());
        intent.setAction("com.brivitro.lego.intent.RECEIVE_MESSAGE");
        intent.addCategory(context.getPackageName());
        // These extra keys must stay in step with the ones LegoPushReceiver reads.
        intent.putExtra("actionType", actionType);
        intent.putExtra("pushNotificationMessage", message);
        context.sendBroadcast(intent);
    }

    /**
     * Re-runs registration, but only once register() has been called and MQTT is disabled.
     */
    public void doActionAfterJpush() {
        if (!mRegisterCalled) {
            PushLogger.logDebug("PushHelper, doActionAfterJpush called but ZPush register not called");
            return;
        }

        // The double negation leaves the value unchanged, so the method returns early whenever
        // MQTT is enabled.
        if (!!PushManager.getInstance().mqttEnabled) {
            PushLogger.logDebug("PushHelper, doActionAfterJpush called but jpush disable");
            return;
        }

        registerInternal();
    }

    public void getAllMessage(boolean needFullData, Long maxMsgId, MessagesListener callback) {
        PushLogger.logDebug("PushHelper, getAllMessage called history=" + needFullData + " messageId=" + maxMsgId);

        // Uses getRegisterId, which falls back to preferences when the cached id is empty.
        GetMessage getMessage = new GetMessage(needFullData, getRegisterId(), maxMsgId);

        mPushRepository.getAllMessage(getMessage, new PushRepository.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object data) {
                // The result is passed on as a raw List; its element type depends on the
                // repository.
                List pushMessageList = (List) data;
                if (callback != null) {
                    callback.onSuccess(pushMessageList);
                }
            }

            @Override
            public void onFailure(@NonNull String message) {
                if (callback != null) {
                    // MessagesListener.onFailure takes no argument here, so the repository's
                    // message is not passed on.
                    callback.onFailure();
                }
            }
        });
    }

    public PushCallback getPushListener() {
        return mPushListener;
    }

    @NonNull
    public PushRepository getPushRepository() {
        return mPushRepository;
    }

    /**
     * Lazily loads from preferences when the field is null or empty. The default is "", so before
     * any registration this returns "" and rereads the preferences on every call.
     */
    public String getRegisterId() {
        if (TextUtils.isEmpty(mZPushRegisterId)) {
            mZPushRegisterId = PushPrefs.INSTANCE.getPrefs().getString(KEY_REGISTER_ID, "");
        }
        return mZPushRegisterId;
    }

    public void getServerBadge(BadgeListener callback) {
        PushLogger.logDebug("PushHelper, getServerBadge called");

        String registerId = getRegisterId();

        mPushRepository.getBadge(registerId, new PushRepository.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object data) {
                // Casts to Integer on the assumption that the repository returns the count as an
                // Integer.
                Integer num = (Integer) data;
                if (callback != null) {
                    callback.onSuccess(num);
                }
            }

            @Override
            public void onFailure(@NonNull String message) {
                if (callback != null) {
                    callback.onFailure(message);
                }
            }
        });

    }

    /**
     * Same lazy fallback as getRegisterId, using the USER_ID key and "" as default.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = PushPrefs.INSTANCE.getPrefs().getString(USER_ID, "");
        }
        return mUserId;
    }

    public void readMessage(List<String> msgIds, ReadListener callback) {
        PushLogger.logDebug("PushHelper, readMessage called");

        // A null or empty list fails at once with "msgId is empty", and no request is sent.
        if (msgIds == null || msgIds.size() == 0) {
            callback.onFailure("msgId is empty");
            return;
        }

        try {
            List<Long> ids = new ArrayList<>();

            for (String msgId : msgIds) {
                // Each id is trimmed and parsed as a long, so " 42" becomes 42L. A non-numeric id
                // throws, the catch below reports the exception message, and no request is sent.
                long id = Long.parseLong(msgId.trim());
                ids.add(id);
            }

            ReadMessage readMessage = new ReadMessage(ids, getRegisterId());
            mPushRepository.readMessage(readMessage, new PushRepository.ResultCallback() {
                @Override
                public void onSuccess(@NonNull Object data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(@NonNull String message) {
                    if (callback != null) {
                        callback.onFailure(message);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }
    }

    /**
     * 回执消息
     */
    public void receiptMessage(String msgId, String brandTraceId, int receiptType, String pushBrand) {
        PushLogger.logDebug("PushHelper, receiptMessage called msgId=" + msgId + " brandTraceId=" + brandTraceId + " receiptType=" + receiptType + " brand=" + pushBrand);
        // No callback is taken; the arguments go straight to the repository.
        mPushRepository.receiptMessage(msgId, brandTraceId, receiptType, pushBrand);
    }

    /**
     * Lego sdk注册方法
     */
    public void register(List<String> tags, RegisterListener callback) {
        PushLogger.logDebug("PushHelper, register called");

        // Re-arms retries and stores tags and listener before the first attempt, which runs
        // synchronously here.
        this.mRegisterCalled = true;
        this.mNeedRetryFlag = true;
        this.mTags = tags;
        this.mPushRegisterListener = callback;
        registerInternal();
    }

    /**
     * 推送注册成功之后不是同时拿到厂商token 调用此方法重新注册推送
     */
    public void registerAfterBrandRegSuccess() {
        // Acts only after an earlier attempt has started and while the listener still gives a
        // non-empty user id. It sets mNeedRetryFlag again so the new vendor token from PushManager
        // is sent even after a past success.
        if (isCustomerRegister) {
            BrandReporter.report("register_after_brandregsuccess", BrandReporter.getMap(PushManager.brand, "注册推送之后才拿到厂商token，符合重新注册推送 brandregistrationId:" + PushManager.registrationId));

            String userId = mPushRegisterListener != null ? mPushRegisterListener.getFallback() : null;
            if (!TextUtils.isEmpty(userId)) {
                mNeedRetryFlag = true;
                registerInternal();
            }
        }
    }

    /**
     * oppo弹出允许通知的弹窗
     */
    public void requestOppoNotificationPermission() {
        // Does nothing unless the chosen channel is the OppoPush implementation.
        if (mChannelPush != null && mChannelPush instanceof OppoPush) {
            PushLogger.logDebug("PushHelper, requestOppoNotificationPermission called");
            ((OppoPush) mChannelPush).requestNotificationPermission();
        }
    }

    /**
     * 设置服务端桌面角标数字
     */
    public void setServerBadge(int badgeNum, SetBadgeListener callback) {
        PushLogger.logDebug("PushHelper, setServerBadge called badge=" + badgeNum);

        // Negative counts fail locally without a request; zero and above are sent.
        if (badgeNum < 0) {
            if (callback != null) {
                callback.onFailure("请输入合法数字");
            }
            return;
        }

        SetBadge setBadge = new SetBadge(getRegisterId(), badgeNum);
        mPushRepository.setBadge(setBadge, new PushRepository.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(@NonNull String message) {
                if (callback != null) {
                    // The repository's message is dropped, and SetBadgeListener.onFailure is
                    // called without it.
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 取消注册注册
     */
    public void unregister(UnregisterListener callback) {
        // Both flags are cleared first, so a retry already posted returns without registering when
        // it fires.
        mRegisterCalled = false;

        mNeedRetryFlag = false;
        //关闭mqtt链接
        MqttManager.getInstance().disconnect();
        String registerId = getRegisterId();
        // With no stored id the method returns without calling the callback and without clearing
        // local state.
        if (TextUtils.isEmpty(registerId)) {
            PushLogger.logDebug("PushHelper, unregister called but registerId is empty");
            return;
        }

        //开始注销
        BrandReporter.report("zpush_unregister_push", getLogMap("开始注销操作", true, ""));

        PushLogger.logDebug("PushHelper, unregister called registerId=" + registerId);
        // The id is captured in the request before clearRegisterId runs below.
        PushUnregister unregister = new PushUnregister(registerId);
        mPushRepository.unregister(unregister, new PushRepository.ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object data) {
                PushLogger.logDebug("PushHelper, unregister success");
                if (callback != null) {
                    callback.onSuccess();
                }
                //注销成功上报
                BrandReporter.report("zpush_unregister_push", getLogMap("", true, ""));
            }

            @Override
            public void onFailure(@NonNull String message) {
                PushLogger.logDebug("PushHelper, unregister failure");
                if (callback != null) {
                    callback.onFailure();
                }
                //注销失败上报
                BrandReporter.report("zpush_unregister_push", getLogMap("", false, message));
            }
        });

        // Local identity is cleared right after the request is handed to the repository, whatever
        // the server's later result.
        clearRegisterId();
    }
}
