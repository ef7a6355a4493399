/*
 * Declares one method that takes a NextBranchesFragment for injection.
 */
package com.welretro.jointdist.brand.fragment;

public interface NextBranchesInjector {
  void injectNextBranchesFragment(NextBranchesFragment nextbranchesfragment);
}
