/*
 * Hilt_ScanWtjFragment casts its generated component to this type to inject ScanWtjFragment.
 */
package com.welretro.jointdist.scan.ui.wtj;

public interface ScanWtjFragmentInjector {
    void injectScanWtjFragment(ScanWtjFragment scanWtjFragment);
}
