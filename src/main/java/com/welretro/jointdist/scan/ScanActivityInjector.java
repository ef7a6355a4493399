/*
 * Declares the one method a component implements to inject a ScanActivity.
 */
package com.welretro.jointdist.scan;

public interface ScanActivityInjector {
    void injectScanActivity(ScanActivity scanActivity);
}
