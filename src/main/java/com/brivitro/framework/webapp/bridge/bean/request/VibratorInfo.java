/*
 * Vibration request. getTime and getDuration return the same duration field.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

@Keep
public class VibratorInfo {

    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTime() {
        return duration;
    }
}
