/*
 * Hilt_ScanFjFragment casts its generated component to this type to inject ScanFjFragment.
 */
package com.welretro.jointdist.scan.ui.fj;

public interface ScanFjFragmentInjector {
    void injectScanFjFragment(ScanFjFragment scanFjFragment);
}
