/*
 * Declares the one method a component implements to inject a SignEditFragment.
 */
package com.welretro.jointdist.scan;

public interface SignEditFragmentInjector {
    void injectSignEditFragment(SignEditFragment signEditFragment);
}
