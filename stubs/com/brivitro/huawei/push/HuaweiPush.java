/*
 * Stand-in for the Huawei push channel (Huawei's push kit is not here): the channel never starts,
 * so no Huawei token is set and the app stays on its other channels.
 */
package com.brivitro.huawei.push;

import android.app.Application;

import com.brivitro.framework.push.PushLogger;

import push.PushBase;

public class HuaweiPush extends PushBase {

    public HuaweiPush(Application application, boolean debug) {
        super(application, debug);
    }

    @Override
    public boolean init() {
        PushLogger.logDebug("HuaweiPush, init called but the Huawei push service is not available");
        return false;
    }
}
