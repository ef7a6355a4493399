/*
 * Carries an id and page count from the constructor; videoUrl and ext stay null until assigned
 * directly.
 */
package com.brivitro.framework.zmas.power.bean;

import androidx.annotation.Keep;

@Keep
public class UpdatePowerBean {

    public UpdatePowerBean(long id, int pageCount) {
        this.id = id;
        this.pageCount = pageCount;
    }

    public long id;

    public String videoUrl;

    public int pageCount;

    public String ext;
}
