/*
 * The fragment component implements this so inject() can fill a PersonalFragment's members.
 */
package com.welretro.jointdist.personal.ui;

public interface PersonalFragmentInjector {
    void injectPersonalFragment(PersonalFragment fragment);
}
