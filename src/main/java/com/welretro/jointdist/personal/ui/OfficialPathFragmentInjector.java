/*
 * The fragment component implements this so inject() can fill an OfficialPathFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface OfficialPathFragmentInjector {
    void injectOfficialPathFragment(OfficialPathFragment fragment);
}
