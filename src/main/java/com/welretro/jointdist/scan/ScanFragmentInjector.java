/*
 * Declares the one method a component implements to inject a ScanFragment.
 */
package com.welretro.jointdist.scan;

public interface ScanFragmentInjector {
    void injectScanFragment(ScanFragment scanFragment);
}
