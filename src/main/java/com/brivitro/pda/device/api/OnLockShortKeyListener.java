/*
 * Callback that BaseDevice.onKeyLock calls with the key code of the lock short key that was
 * pressed.
 */
package com.brivitro.pda.device.api;

public interface OnLockShortKeyListener {
    void onLockShortKey(int keyCode);
}
