/*
 * Declares the one method a component implements to inject a SalesmanListFragment.
 */
package com.welretro.jointdist.scan;

public interface SalesmanListFragmentInjector {
    void injectSalesmanListFragment(SalesmanListFragment salesmanListFragment);
}
