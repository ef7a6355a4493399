/*
 * SearchMainActivityContextListener casts the activity's component to this type to inject it.
 */
package com.welretro.jointdist.search.ui;

public interface SearchMainActivityInjector {
  void injectSearchMainActivity(SearchMainActivity searchMainActivity);
}
