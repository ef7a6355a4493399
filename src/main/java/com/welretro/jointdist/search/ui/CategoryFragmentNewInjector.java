/*
 * Declares a single method that injects members into a CategoryFragmentNew.
 */
package com.welretro.jointdist.search.ui;

public interface CategoryFragmentNewInjector {
  void injectCategoryFragmentNew(CategoryFragmentNew categoryFragmentNew);
}
