/*
 * Receives the broadcasts that PushHelper.sendBroadcast sends within the app and routes each one
 * by its "actionType" extra to one of three hook methods. The hooks have empty bodies, so a
 * subclass decides what happens, and any other action type is only logged.
 */
package com.brivitro.framework.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LegoPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionType = intent.getStringExtra("actionType");
        // Both extras are read under the same keys PushHelper.sendBroadcast writes; the message
        // may be null, which the log line allows for.
        PushNotificationMessage message = intent.getParcelableExtra("pushNotificationMessage");

        PushLogger.logDebug("LegoPushReceiver, onReceive called and actionType=" + actionType + " message=" + (message != null ? message.toString() : null));

        switch (actionType) {
            case "onMessage":
                onMessage(context, message);
                break;

            case "onNotifyMessageArrived":
                onNotifyMessageArrived(context, message);
                break;

            case "onNotifyMessageOpened":
                onNotifyMessageOpened(context, message);
                break;

            default:
                PushLogger.logError("LegoPushReceiver, onReceive called but unexpected action=" + actionType);
                break;
        }
    }

    public void onMessage(Context context, PushNotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, PushNotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, PushNotificationMessage message) {
    }
}
