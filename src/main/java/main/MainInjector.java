/*
 * Dependency-injection hook through which SignTypeActivity receives its injected members.
 */
package main;

import com.welretro.jointdist.sign_type.SignTypeActivity;

/**
 * Injects the sign-type activity; the activity component implements it.
 */
public interface MainInjector {
    void injectSignTypeActivity(SignTypeActivity activity);
}
