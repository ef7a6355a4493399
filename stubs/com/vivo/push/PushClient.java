/*
 * Stand-in for vivo's push SDK (PushClient): the vivo push service is not on this device, so
 * isSupport() is false and the vivo channel does not start.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    /** The service is absent: the push stays off (state 1). */
    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(1);
        }
    }

    public String getRegId() {
        return null;
    }
}
