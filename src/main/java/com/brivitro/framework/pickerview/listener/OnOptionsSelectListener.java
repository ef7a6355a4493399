/*
 * Callback reporting three chosen option indices plus an accompanying View.
 */
package com.brivitro.framework.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    public void onOptionsSelect(int options1, int option2, int options3, View v);
}
