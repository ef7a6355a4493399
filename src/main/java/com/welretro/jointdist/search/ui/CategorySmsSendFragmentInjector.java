/*
 * Declares a single method that injects members into a CategorySmsSendFragment.
 */
package com.welretro.jointdist.search.ui;

public interface CategorySmsSendFragmentInjector {
  void injectCategorySmsSendFragment(CategorySmsSendFragment categorySmsSendFragment);
}
