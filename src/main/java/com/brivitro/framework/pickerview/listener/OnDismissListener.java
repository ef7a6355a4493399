/*
 * Dismissal callback receiving an untyped Object, so implementers must cast it.
 */
package com.brivitro.framework.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
