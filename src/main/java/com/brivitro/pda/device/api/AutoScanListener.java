/*
 * Callback that carries the new auto-scan state, true for on and false for off.
 */
package com.brivitro.pda.device.api;

/**
 * 扫描按键事件
 */
public interface AutoScanListener {
    void onAutoScanStateChanged(boolean enableScanner);
}
