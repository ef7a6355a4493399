/*
 * Runs a client-info update: when the guard passes, it builds an ie_2 message, fills its map with
 * identifier and space entries, and hands it to an.a with hf.Notification.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ax;
import com.xiaomi.push.bm;
import com.xiaomi.push.hf;
import com.xiaomi.push.hp;
import com.xiaomi.push.ie_2;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    public MiPushClient$3() {
    }

    @Override
    public void run() {
        String imeiMd5;
        // Skips all work if l_2.d() is true, or if neither i_2.f yields a value nor ax's check
        // passes.
        if (!com.xiaomi.push.l_2.d()
                && (com.xiaomi.push.i_2.f(MiPushClient.sContext) != null || ax.a(MiPushClient.sContext).a())) {
            ie_2 clientInfoUpdateMessage = new ie_2();
            clientInfoUpdateMessage.b(b_2.a_6(MiPushClient.sContext).a_7());
            clientInfoUpdateMessage.c(hp.ClientInfoUpdate.a_6);
            clientInfoUpdateMessage.a(com.xiaomi.push.service.at.a());
            clientInfoUpdateMessage.a(new HashMap());
            // Starts empty so imei_md5 is only put when a first value exists.
            imeiMd5 = "";
            String imei = com.xiaomi.push.i_2.f(MiPushClient.sContext);
            if (!TextUtils.isEmpty(imei)) {
                imeiMd5 = android.support.v4.media.TextBuilderStart.startWith("").append(bm.a(imei)).toString();
            }
            String secImei = com.xiaomi.push.i_2.h(MiPushClient.sContext);
            // The i_2.h value is comma-joined only after a non-empty first value; alone it is
            // dropped.
            if (!TextUtils.isEmpty(imeiMd5) && !TextUtils.isEmpty(secImei)) {
                imeiMd5 = android.support.v4.media.i_2.a(imeiMd5, ",", secImei);
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                clientInfoUpdateMessage.a_7().put("imei_md5", imeiMd5);
            }
            ax.a(MiPushClient.sContext).a(clientInfoUpdateMessage.a_7());
            com.xiaomi.push.i_2.a(MiPushClient.sContext, clientInfoUpdateMessage.a_11);
            int spaceId = com.xiaomi.push.i_2.a();
            // A negative id counts as absent and is not sent; 0 is sent as "0".
            if (spaceId >= 0) {
                clientInfoUpdateMessage.a_7().put("space_id", Integer.toString(spaceId));
            }
            an.a(MiPushClient.sContext).a(clientInfoUpdateMessage, hf.Notification, false, null);
        }
    }
}
