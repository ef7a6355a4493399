/*
 * Declares the one method a component implements to inject a MergedFragment.
 */
package com.welretro.jointdist.scan;

public interface MergedFragmentInjector {
    void injectMergedFragment(MergedFragment mergedFragment);
}
