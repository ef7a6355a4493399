/*
 * Hilt_ScanPjFragment casts its generated component to this type to inject ScanPjFragment.
 */
package com.welretro.jointdist.scan.ui.pj;

public interface ScanPjFragmentInjector {
    void injectScanPjFragment(ScanPjFragment scanPjFragment);
}
