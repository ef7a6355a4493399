/*
 * Declares the injection call that CategoryActivityContextListener casts the activity's component
 * to.
 */
package com.welretro.jointdist.search.ui;

public interface CategoryActivityInjector {
  void injectCategoryActivity(CategoryActivity categoryActivity);
}
