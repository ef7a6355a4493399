/*
 * Declares one method that takes an AddNextBranchFragment for injection.
 */
package com.welretro.jointdist.brand.fragment;

public interface AddNextBranchInjector {
  void injectAddNextBranchFragment(AddNextBranchFragment addnextbranchfragment);
}
