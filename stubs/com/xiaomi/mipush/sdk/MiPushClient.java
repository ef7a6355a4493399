/*
 * Stand-in for Xiaomi's push SDK (MiPushClient): the Xiaomi push service is not on this device, so
 * registering starts nothing and no register result ever arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        Log.d("MiPushClient", "registerPush: no Xiaomi push service here");
    }
}
