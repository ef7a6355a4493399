/*
 * Declares a single method that injects members into a CategoryListFragmentNew.
 */
package com.welretro.jointdist.search.ui;

public interface CategoryListFragmentNewInjector {
  void injectCategoryListFragmentNew(CategoryListFragmentNew categoryListFragmentNew);
}
