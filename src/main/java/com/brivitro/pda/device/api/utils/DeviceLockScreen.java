/*
 * Locks the screen by showing a dialog that a touch outside cannot close and that intercepts key
 * presses, with mLock mirroring whether that dialog is up. The lock ends through unlock(), a
 * cancel of the dialog, or a press of one of the four keys handled in onKey.
 */
package com.brivitro.pda.device.api.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 物理按键锁屏
 */
public class DeviceLockScreen implements DialogInterface.OnKeyListener {

    private boolean mLock;
    private Dialog mDialog;

    /**
     * 是否已经锁屏
     *
     * @return true 为锁屏状态，false 为非锁屏状态
     */
    public boolean isLook() {
        return mLock;
    }

    /**
     * 锁住当前屏幕
     *
     * @param context 当前应用程序的activity
     * @param msg     提示信息
     */
    public void lock(Context context, String msg) {
        // Repeat calls while locked are ignored, so only one lock dialog exists at a time.
        if (mLock || context == null) {
            return;
        }
        mLock = true;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(null);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(this);
        mDialog.setOnCancelListener(dialog -> mLock = false);
        mDialog.show();
    }

    /**
     * 释放当前屏幕
     */
    public void unlock() {
        if (!mLock || mDialog == null) {
            return;
        }
        // dismiss() does not trigger the cancel listener, so mLock is cleared here by hand.
        mLock = false;
        mDialog.dismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Log.d("123", "keyCode = " + keyCode);
        // Only the key-down of these four codes unlocks and is consumed. Other keys return false
        // and keep their normal handling, so Back can still cancel the dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_1
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_BUTTON_A
                || keyCode == KeyEvent.KEYCODE_F1)) {
            // This path uses dismiss rather than cancel, so the cancel listener does not run and
            // the flag is cleared here.
            mLock = false;
            dialog.dismiss();
            return true;
        }
        return false;
    }

}
