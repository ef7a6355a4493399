/*
 * Wraps a single int status set through the constructor.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

@Keep
public class PowerStatusBean {

    public PowerStatusBean(int status) {
        this.status = status;
    }

    public int status;
}
