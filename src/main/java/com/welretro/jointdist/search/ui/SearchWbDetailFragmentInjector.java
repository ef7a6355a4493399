/*
 * Hilt_SearchWbDetailFragment.inject casts its component to this type for member injection.
 */
package com.welretro.jointdist.search.ui;

public interface SearchWbDetailFragmentInjector {
  void injectSearchWbDetailFragment(SearchWbDetailFragment searchWbDetailFragment);
}
