/*
 * Stores a volume level as a long, converting the double passed to the constructor.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

@Keep
public class SoundRecordVolumeBean {
    private long volume;

    public SoundRecordVolumeBean(double volume) {
        // The cast drops the fraction toward zero, so 42.9 becomes 42 and -0.5 becomes 0.
        this.volume = (long)volume;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
