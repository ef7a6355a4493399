/*
 * Hilt_SearchWbFragment.inject casts its generated component to this type for member injection.
 */
package com.welretro.jointdist.search.ui;

public interface SearchWbFragmentInjector {
  void injectSearchWbFragment(SearchWbFragment searchWbFragment);
}
