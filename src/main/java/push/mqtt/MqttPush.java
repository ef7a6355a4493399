/*
 * MQTT push channel. init wires MqttManager to a listener that parses each JSON message into a
 * NotificationMessage and passes it to dispatchMessage. dispatchMessage drops msgIds already in
 * the manager's messageFilter, then branches on legoType. Type 1 shows a notification, broadcasts
 * "onNotifyMessageArrived" and forwards a receipt. Type 2 broadcasts "onMessage". Type 3 reports a
 * click event and shows a notification. showNotification builds the notification differently below
 * and from Android O upward, and reports success or failure events.
 */
package push.mqtt;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.brivitro.framework.push.PushLogger;
import com.brivitro.framework.push.PushManager;
import com.brivitro.framework.push.base.bean.mqtt.NotificationMessage;
import com.brivitro.mqtt.push.MqttMessageReceiver;

import push.PushBase;
import rule.VibrateRule;
import report.BrandReporter;
import device.DeviceUtil2;
import app.util2.GsonUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MQTT 推送服务
 */
public class MqttPush extends PushBase {

    public MqttPush(Application application, boolean isDebug) {
        super(application, isDebug);
    }

    @Override
    public boolean init() {
        // 初始化MQTT客户端
        PushLogger.logDebug("MqttPush, init called");
        // init always returns true; failures inside MqttManager.init are not reflected here.
        MqttManager.getInstance().init(this.mApplication, this.isDebug);
        MqttManager.getInstance().setMessageListener(new MqttMessageListener() {
            @Override
            public void onMessageArrived(String message) {
                PushLogger.logDebug("MqttPush, onMessageArrived called and message=" + message);
                BrandReporter.trackEvent("mqtt_onmessagearrived_called", BrandReporter.buildParams("mqtt", message));
                // A null parse result and an exception thrown from dispatchMessage are both
                // reported under the same deserialize-error event.
                NotificationMessage notificationMessage = GsonUtils2.fromJson(message, NotificationMessage.class);
                if (notificationMessage != null) {
                    try {
                        dispatchMessage(MqttPush.this, notificationMessage);
                    } catch (Throwable throwable) {
                        // 上报解析消息异常埋点
                        throwable.printStackTrace();
                        BrandReporter.trackEvent("zpush_mqtt_receive_msg_deserialize_error", BrandReporter.buildParams("mqtt", message));
                    }
                } else {
                    // 上报解析消息异常埋点
                    PushLogger.logDebug("MqttPush, onMessageArrived called but fromJson not a Object");
                    BrandReporter.trackEvent("zpush_mqtt_receive_msg_deserialize_error", BrandReporter.buildParams("mqtt", message));
                }
            }
        });
        return true;
    }


    public static void dispatchMessage(MqttPush push, NotificationMessage notificationMessage) {
        MqttMessageFilter messageFilter = MqttManager.getInstance().messageFilter;
        if (messageFilter.contains(notificationMessage.getMsgId())) {
            // 已收到相同的msgid
            PushLogger.logError("MqttPush, notifyMessage called but is repeat message");
            return;
        }
        String msgId = notificationMessage.getMsgId();
        // The id is recorded before handling, so a message whose handling fails, or whose legoType
        // is unknown, is still treated as seen when resent.
        messageFilter.add(msgId);

        // String.valueOf makes any value other than "1", "2" or "3" leave the index at -1, so the
        // switch below does nothing.
        String legoType = String.valueOf(notificationMessage.getLegoType());
        int legoTypeIndex = -1;
        switch (legoType) {
            case "1":
                legoTypeIndex = 0;
                break;
            case "2":
                legoTypeIndex = 1;
                break;
            case "3":
                legoTypeIndex = 2;
                break;
            default:
                break;
        }
        // One intent carries the message under "notifyMsg" for both broadcast branches; only the
        // action differs.
        Intent messageIntent = new Intent(push.mApplication, MqttMessageReceiver.class);
        messageIntent.putExtra("notifyMsg", notificationMessage);
        switch (legoTypeIndex) {
            case 0: // 通知
                // 上报收到推送埋点
                BrandReporter.trackEvent("zpush_receive_msg", BrandReporter.buildParams("mqtt", DeviceUtil2.toJson(notificationMessage)));
                // showNotification catches its own errors, so the broadcast and the receipt still
                // happen when the notification fails.
                push.showNotification(notificationMessage);
                // 发送收到推送事件
                messageIntent.setAction("onNotifyMessageArrived");
                push.mApplication.sendBroadcast(messageIntent);
                PushManager instance = PushManager.getInstance();
                instance.forwardReceipt(notificationMessage.getMsgId(), notificationMessage.getBrandTraceId(), 1, "mqtt");
                break;
            case 1: // 透传
                // Pass-through messages get no notification and no receipt.
                messageIntent.setAction("onMessage"); // mqtt 的消息分发
                push.mApplication.sendBroadcast(messageIntent);
                break;
            case 2: // 通知栏消息点击事件
                // 上报推送点击统计埋点
                BrandReporter.trackEvent("mqtt_click_notification", BrandReporter.buildParams("mqtt", DeviceUtil2.toJson(notificationMessage)));
                // Type 3 shows a notification but sends no broadcast and no receipt.
                push.showNotification(notificationMessage);
                break;
            default:
                break;
        }
        return;
    }

    public final void showNotification(NotificationMessage notificationMessage) {
        Context applicationContext = this.mApplication;
        // 获取消息管理对象
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // 埋点参数
            Map<String, Object> params = BrandReporter.buildParams("mqtt", DeviceUtil2.toJson(notificationMessage));
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.O) {
                // The same id serves as the notification id and the PendingIntent request code. A
                // repeated id replaces the earlier notification and its intent extras.
                int messageId = MqttNotificationHelper.parseNotificationId(notificationMessage.getMsgId());
                // 解析soundId
                int soundId = MqttNotificationHelper.getSoundResId(applicationContext, notificationMessage.getSound());
                String channelId = "zpush";
                HashMap<Integer, String> resultMessages = PushManager.getInstance().resultMessages;
                // The channel is looked up by the sound's resource id, which is 0 for an unknown
                // sound name. Without a non-empty mapping the channel stays "zpush".
                if (resultMessages != null && resultMessages.containsKey(soundId) && !TextUtils.isEmpty(resultMessages.get(soundId))) {
                    channelId = resultMessages.get(soundId);
                }
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, channelId);
                Notification notification = notificationBuilder.setContentTitle(notificationMessage.getNotificationTitle())
                        .setContentText(notificationMessage.getNotificationContent())
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE) // 设置默认的铃声或者震动
                        .setSmallIcon(MqttNotificationHelper.getAppIconId(applicationContext, applicationContext.getPackageName()))
                        .setAutoCancel(true)
                        .setContentIntent(MqttNotificationHelper.createContentIntent(applicationContext, messageId, notificationMessage))
                        .build();
                notificationManager.notify(messageId, notification);

                // Records which branch built the notification for the success event.
                params.put("VERSION_CODES", "高版本:" + sdkVersion);
            } else {
                // Below O no channel exists, so sound and vibration are set on the builder itself.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext);
                notificationBuilder.setSmallIcon(MqttNotificationHelper.getAppIconId(applicationContext, applicationContext.getPackageName()))
                        .setContentTitle(notificationMessage.getNotificationTitle())
                        .setContentText(notificationMessage.getNotificationContent())
                        .setAutoCancel(true);
                if (!TextUtils.isEmpty(notificationMessage.getSound()) && !notificationMessage.getSound().equals("default")) {
                    notificationBuilder.setSound(Uri.parse("android.resource://" + applicationContext.getPackageName() + "/"
                            + MqttNotificationHelper.getSoundResId(applicationContext, notificationMessage.getSound())));
                    int id = MqttNotificationHelper.getSoundResId(applicationContext, notificationMessage.getSound());
                    List<VibrateRule> listeners = PushManager.getInstance().messageListeners;
                    // Vibration is cleared only when the sound name resolved to id 0 and at least
                    // one VibrateRule is registered. An empty list changes nothing.
                    for (VibrateRule rule : listeners) {
                        if (id == 0) {
                            notificationBuilder.setVibrate(null);
                        }
                    }
                } else {
                    notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                }
                int messageId = MqttNotificationHelper.parseNotificationId(notificationMessage.getMsgId());
                notificationBuilder.setContentIntent(MqttNotificationHelper.createContentIntent(applicationContext, messageId, notificationMessage));
                notificationManager.notify(messageId, notificationBuilder.build());
                params.put("VERSION_CODES", "低版本:" + Build.VERSION.SDK_INT);
            }
            // Reached only when notify returned normally; the failure event below builds fresh
            // params instead.
            BrandReporter.trackEvent("mqtt_create_notification", params);
        } catch (Throwable throwable) {
            // 上报创建通知失败埋点
            throwable.printStackTrace();
            BrandReporter.trackEvent("mqtt_create_failed_notification", BrandReporter.buildParams("mqtt", DeviceUtil2.toJson(notificationMessage)));
        }
    }
}
