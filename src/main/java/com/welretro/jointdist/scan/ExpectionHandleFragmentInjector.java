/*
 * Declares the one method a component implements to inject an ExpectionHandleFragment.
 */
package com.welretro.jointdist.scan;

public interface ExpectionHandleFragmentInjector {
    void injectExpectionHandleFragment(ExpectionHandleFragment expectionHandleFragment);
}
