/*
 * Holds a recording's duration and file string through plain getters and setters. Until they are
 * set, duration is 0 and file is null.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

/**
 * 音频录音
 */
@Keep
public class SoundRecordBean {
    private long duration;
    private String file;

    public SoundRecordBean() {

    }

    public long getDuration() {
        return duration;
    }

    public String getFile() {
        return file;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
