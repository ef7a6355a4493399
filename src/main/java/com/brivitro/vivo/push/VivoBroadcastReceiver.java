/*
 * Receives callbacks from the vivo push SDK: notification clicks, a new registration id, and
 * pass-through messages. Each callback only writes a debug line through PushLogger and takes no
 * further action.
 */
package com.brivitro.vivo.push;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.brivitro.framework.push.PushLogger;

/**
 * description:VIVO通道用于接收通道下发的消息
 */
public class VivoBroadcastReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        PushLogger.logDebug("VivoBroadcastReceiver, onNotificationMessageClicked");
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The registration id is logged but not stored or forwarded anywhere in this class.
        PushLogger.logDebug("VivoBroadcastReceiver, onReceiveRegId regId=" + regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        // Only the text from msg.getMessage() is logged; the rest of the message object is
        // dropped.
        PushLogger.logDebug("VivoBroadcastReceiver, onTransmissionMessage message=" + msg.getMessage());
    }
}
