/*
 * Recording length request. setDuration takes an int, which is widened into the long field.
 */
package com.brivitro.framework.webapp.bridge.bean.request;

import androidx.annotation.Keep;

@Keep
public class SoundRecordInfo {

    private long duration; //录制的时长

    public long getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
