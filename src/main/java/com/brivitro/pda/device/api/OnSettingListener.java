/*
 * Callback that says whether the system time should be set automatically.
 */
package com.brivitro.pda.device.api;

public interface OnSettingListener {
    void setSysTime(boolean autoSetSysTime);
}
