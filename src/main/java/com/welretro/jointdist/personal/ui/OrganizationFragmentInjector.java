/*
 * The fragment component implements this so inject() can fill an OrganizationFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface OrganizationFragmentInjector {
    void injectOrganizationFragment(OrganizationFragment fragment);
}
