/*
 * Shows a fragment in a container with one transaction: it shows the fragment if already added and
 * adds it otherwise, and a null fragment does nothing.
 */
package com.brivitro.framework.webapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Puts a fragment into a container of the activity (shows it if it is there already). */
public class FragmentHelper {

    public static void showFragment(FragmentManager manager, int containerId, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {
            // commitAllowingStateLoss does not throw after the state is saved, but the change can
            // then be lost if the activity is recreated.
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        }
    }
}
