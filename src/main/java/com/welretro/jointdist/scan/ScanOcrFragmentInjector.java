/*
 * Declares the one method a component implements to inject a ScanOcrFragment.
 */
package com.welretro.jointdist.scan;

public interface ScanOcrFragmentInjector {
    void injectScanOcrFragment(ScanOcrFragment scanOcrFragment);
}
