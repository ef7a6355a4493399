/*
 * The fragment component implements this so inject() can fill a PersonalInfoFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface PersonalInfoFragmentInjector {
    void injectPersonalInfoFragment(PersonalInfoFragment fragment);
}
