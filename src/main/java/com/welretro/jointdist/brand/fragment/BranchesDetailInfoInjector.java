/*
 * Declares one method that takes a BranchesDetailInfoFragment for injection.
 */
package com.welretro.jointdist.brand.fragment;

public interface BranchesDetailInfoInjector {
  void injectBranchesDetailInfoFragment(BranchesDetailInfoFragment branchesdetailinfofragment);
}
