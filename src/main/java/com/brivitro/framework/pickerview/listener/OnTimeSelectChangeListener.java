/*
 * Callback delivering the changed selected time as a java.util.Date.
 */
package com.brivitro.framework.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    public void onTimeSelectChanged(Date date);
}
