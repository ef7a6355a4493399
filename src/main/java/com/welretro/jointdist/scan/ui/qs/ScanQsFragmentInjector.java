/*
 * Hilt_ScanQsFragment casts its generated component to this type to inject ScanQsFragment.
 */
package com.welretro.jointdist.scan.ui.qs;

public interface ScanQsFragmentInjector {
    void injectScanQsFragment(ScanQsFragment scanQsFragment);
}
