/*
 * Callback reporting three option indices each time the selection changes.
 */
package com.brivitro.framework.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    public void onOptionsSelectChanged(int options1, int options2, int options3);
}
