/*
 * Callback delivering the selected Date together with an accompanying View.
 */
package com.brivitro.framework.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    public void onTimeSelect(Date date, View v);
}
