/*
 * Robolectric shadow that replaces LaserScannerView's static initializer with an empty method, so
 * loading the class in a test runs none of its static setup. The rest behaves as ShadowViewGroup.
 */
package com.welretro.jointdist.scan;

import com.brivitro.framework.fastscan.LaserScannerView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The camera scanner view loads ZBar's native charset library (libiconv) when its class loads; the
 * JVM host has none. Under Robolectric nothing is loaded (the host has no camera either: codes
 * reach the screen through its scan callback).
 */
@Implements(LaserScannerView.class)
public class ShadowLaserScannerView extends org.robolectric.shadows.ShadowViewGroup {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
