/*
 * Declares one method that takes an ExpressBrandFragment for injection.
 */
package com.welretro.jointdist.brand.fragment;

public interface ExpressBrandInjector {
  void injectExpressBrandFragment(ExpressBrandFragment expressbrandfragment);
}
