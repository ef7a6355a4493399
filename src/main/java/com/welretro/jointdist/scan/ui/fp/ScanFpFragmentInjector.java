/*
 * Hilt_ScanFpFragment casts its generated component to this type to inject ScanFpFragment.
 */
package com.welretro.jointdist.scan.ui.fp;

public interface ScanFpFragmentInjector {
    void injectScanFpFragment(ScanFpFragment scanFpFragment);
}
