/*
 * The activity component implements this so ActivityContextListener can fill a
 * PersonalMainActivity's members.
 */
package com.welretro.jointdist.personal.ui;

public interface PersonalMainActivityInjector {
    void injectPersonalMainActivity(PersonalMainActivity activity);
}
