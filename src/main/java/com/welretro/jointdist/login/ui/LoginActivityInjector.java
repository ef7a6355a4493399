/*
 * Hilt_LoginActivity casts its component to this type and calls inject once.
 */
package com.welretro.jointdist.login.ui;

/**
 * Injects LoginActivity; the activity component implements it.
 */
public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
