/*
 * Builder-style wrapper that adds a new ToastFragment to the given activity when constructed. Each
 * setter is forwarded to that fragment and returns the wrapper for chaining, and show displays the
 * toast.
 */
package com.brivitro.framework.zmas.window.api.toast;

import android.app.Activity;
import android.app.FragmentManager;

public class ZMASToast {

    private static final String TAG = "ZMASToast";
    private final ToastFragment mToastFragment;

    public ZMASToast(Activity activity) {
        mToastFragment = getToastFragment(activity);
    }

    private ToastFragment getToastFragment(Activity activity) {
        ToastFragment toastFragment = new ToastFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        fragmentManager.beginTransaction().add(toastFragment, TAG).commitAllowingStateLoss();
        // Running pending transactions right away attaches the fragment now, so its onCreate
        // creates the Toast before any setter reaches it. commitAllowingStateLoss lets this happen
        // even after the activity has saved its state.
        fragmentManager.executePendingTransactions();
        return toastFragment;
    }

    public ZMASToast setDuration(int duration) {
        mToastFragment.setDuration(duration);
        return this;
    }

    public ZMASToast setIcon(int iconRes) {
        mToastFragment.setIcon(iconRes);
        return this;
    }

    public ZMASToast setMessage(String messageText) {
        mToastFragment.setMessage(messageText);
        return this;
    }

    public void show() {
        mToastFragment.show();
    }
}
