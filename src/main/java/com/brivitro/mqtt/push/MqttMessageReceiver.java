/*
 * Turns one broadcast into one listener call. It reads the parcelable notification from the intent
 * and copies its id, title, content, data and channel into a new PushNotificationMessage. It then
 * uses the intent's action to pick the listener method. Nothing is delivered when the extra, the
 * registered push listener or the action is missing. An action outside the three names is dropped
 * after the copy, and no listener method runs.
 */
package com.brivitro.mqtt.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivitro.framework.push.PushManager;
import com.brivitro.framework.push.PushNotificationMessage;
import com.brivitro.framework.push.base.bean.mqtt.NotificationMessage;

import callback.PushCallback;

/**
 * Receives the MQTT channel's messages ("notifyMsg", action onMessage / onNotifyMessageArrived /
 * onNotifyMessageOpened) and hands each, as a PushNotificationMessage, to the push listener.
 */
public class MqttMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage notifyMsg = intent.getParcelableExtra("notifyMsg");
        PushCallback listener = PushManager.instance.getPushListener();
        // The listener is read from PushManager on every broadcast, so a listener set after this
        // receiver was registered still gets later messages.
        if (notifyMsg == null || listener == null || intent.getAction() == null) {
            return;
        }
        PushNotificationMessage message = new PushNotificationMessage();
        message.msgId = notifyMsg.getMsgId();
        message.notificationTitle = notifyMsg.getNotificationTitle();
        message.notificationContent = notifyMsg.getNotificationContent();
        message.notificationExtras = notifyMsg.getData();
        message.notificationChannelId = notifyMsg.getChannelId();
        switch (intent.getAction()) {
            case "onMessage":
                listener.onMessage(context, message);
                break;
            case "onNotifyMessageArrived":
                listener.onNotifyMessageArrived(context, message);
                break;
            case "onNotifyMessageOpened":
                listener.onNotifyMessageOpened(context, message);
                break;
            default:
                break;
        }
    }
}
