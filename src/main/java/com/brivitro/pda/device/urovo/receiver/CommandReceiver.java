/*
 * Broadcast receiver whose onReceive only compares the incoming intent's action with a fixed
 * settings action string and keeps the answer in a local flag.
 */
package com.brivitro.pda.device.urovo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CommandReceiver extends BroadcastReceiver {

    public static final String DEVICE_UROVO = "UROVO";

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean serviceSettings = "com.android.service_settings".equals(intent.getAction());
    }
}
