/*
 * Records a cancel or confirm outcome as two flags that start false. Each chainable method sets
 * one flag true, and neither method clears the other.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

@Keep
public class ConfirmBean {
    private boolean cancel;
    private boolean confirm;

    public ConfirmBean cancel(){
        this.cancel = true;
        return this;
    }

    public ConfirmBean confirm(){
        this.confirm = true;
        return this;
    }
}
