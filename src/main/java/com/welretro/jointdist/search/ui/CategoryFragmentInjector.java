/*
 * Declares a single method that injects members into a CategoryFragment.
 */
package com.welretro.jointdist.search.ui;

public interface CategoryFragmentInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
