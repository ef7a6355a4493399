/*
 * Stand-in for Xiaomi's push SDK receiver base: the Xiaomi push service is not here, so nothing
 * sends its broadcasts on this host; a broadcast it would send (com.xiaomi.mipush.RECEIVE_MESSAGE
 * with a command's result, "key_command") goes to the app's receiver's callbacks.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("key_command");
        // Only command results are dispatched; onReceive never calls the message callbacks, unlike
        // the Xiaomi SDK, which calls them for delivered messages.
        if (command != null) {
            onCommandResult(context, command);
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
