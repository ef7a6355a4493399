package com.brivitro.pda.device.api.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The PDA device API's dialogs: the key lock screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDialogsTest {

    @Test
    public void backKeyOnTheLockScreenUnlocksItAndItCanLockAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceLockScreen lockScreen = new DeviceLockScreen();
        lockScreen.lock(activity, "屏幕已锁定");
        ShadowLooper.idleMainLooper();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(lockScreen.isLook() && first.isShowing());

        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(first.isShowing());
        assertFalse(lockScreen.isLook());

        lockScreen.lock(activity, "屏幕已锁定");
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(lockScreen.isLook() && ShadowDialog.getLatestDialog().isShowing());
    }
}
