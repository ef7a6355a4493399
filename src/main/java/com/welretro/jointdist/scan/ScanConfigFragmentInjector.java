/*
 * Declares the one method a component implements to inject a ScanConfigFragment.
 */
package com.welretro.jointdist.scan;

public interface ScanConfigFragmentInjector {
    void injectScanConfigFragment(ScanConfigFragment scanConfigFragment);
}
