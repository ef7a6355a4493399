/*
 * Declares one method that takes an ExpressInfoFragment for injection.
 */
package com.welretro.jointdist.brand.fragment;

public interface ExpressInfoInjector {
  void injectExpressInfoFragment(ExpressInfoFragment expressinfofragment);
}
