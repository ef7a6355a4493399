/*
 * Hilt_SearchWbProblemDetailFragment.inject casts its component to this type for member injection.
 */
package com.welretro.jointdist.search.ui;

public interface SearchWbProblemDetailFragmentInjector {
  void injectSearchWbProblemDetailFragment(SearchWbProblemDetailFragment searchWbProblemDetailFragment);
}
