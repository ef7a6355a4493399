/*
 * Declares a single method that injects members into an ExpectionHandleFragment.
 */
package com.welretro.jointdist.search.ui;

public interface ExpectionHandleFragmentInjector {
  void injectExpectionHandleFragment(ExpectionHandleFragment expectionHandleFragment);
}
