/*
 * Declares the one method a component implements to inject a MainActivity.
 */
package com.welretro.jointdist.scan;

public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity mainActivity);
}
