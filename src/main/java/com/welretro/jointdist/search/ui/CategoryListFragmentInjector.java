/*
 * Declares a single method that injects members into a CategoryListFragment.
 */
package com.welretro.jointdist.search.ui;

public interface CategoryListFragmentInjector {
  void injectCategoryListFragment(CategoryListFragment categoryListFragment);
}
