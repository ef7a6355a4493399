/*
 * Robolectric tests that drive the device's key lock screen and its two-step date-then-time picker
 * on real activities, running queued main-looper work with ShadowLooper.idleMainLooper after each
 * action so the dialogs appear or close before the assertions. The lock test checks that a back
 * press closes the dialog and clears the locked state, and that locking again builds a new dialog.
 * The picker test confirms the date step on one activity and destroys that activity while its time
 * step is open. It then checks that a new activity gets its own pair of dialogs and that only the
 * new listener is called.
 */
package com.brivitro.pda.device.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The PDA device API's dialogs: the key lock screen and the date and time picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDialogsTest {

    @Test
    public void backKeyOnTheLockScreenUnlocksItAndItCanLockAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceLockScreen lockScreen = new DeviceLockScreen();
        lockScreen.lock(activity, "屏幕已锁定");
        // The dialog may be shown through a posted task, so the looper is run first, or
        // getLatestDialog could still return an older dialog.
        ShadowLooper.idleMainLooper();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(lockScreen.isLook() && first.isShowing());

        // The press is sent as a down then an up event, the way a real key arrives; a dialog's
        // default back handling tracks the press and acts on the release.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(first.isShowing());
        assertFalse(lockScreen.isLook());

        lockScreen.lock(activity, "屏幕已锁定");
        // A different instance shows that locking again builds a new dialog rather than reshowing
        // the dismissed one.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(lockScreen.isLook() && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Clicks the positive button of the newest dialog, which must be an AlertDialog (the
     * framework's date and time picker dialogs both are), runs the looper so any dialog it opens
     * is shown, and returns the dialog that was confirmed.
     */
    private static Dialog confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void timePickerShowsAgainOnANewScreenAfterTheOldOneWasClosedWithItOpen() {
        List<String> picked = new ArrayList<>();
        ActivityController<Activity> old = Robolectric.buildActivity(Activity.class).setup();
        TimeSelectUtils.show(old.get(), (y, mo, d, h, mi) -> picked.add("old"));
        ShadowLooper.idleMainLooper();
        confirm();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        // The old activity is torn down while its time picker is still the latest dialog and its
        // listener has not been called.
        old.pause().stop().destroy();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeSelectUtils.show(activity, (y, mo, d, h, mi) -> picked.add(y + "-" + mo + "-" + d));
        ShadowLooper.idleMainLooper();
        Dialog date = confirm();
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time instanceof TimePickerDialog && time.isShowing());
        assertNotSame(date, time);
        confirm();
        // Exactly one pick arrives, made on the new screen; the dialog left on the destroyed
        // screen adds nothing.
        assertEquals(1, picked.size());
        assertFalse(picked.contains("old"));
    }
}
