/*
 * Wraps an int volume that is set once by the constructor.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

@Keep
public class VolumeBean {
    private int volume;

    public VolumeBean(int volume) {
        this.volume = volume;
    }
}
