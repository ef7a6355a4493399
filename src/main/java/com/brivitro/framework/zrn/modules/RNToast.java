/*
 * Module ZRNToast shows a message from JavaScript as a ZTPToast built on the React application
 * context. The three entry points differ only in their debug log text; each posts the same
 * makeText call to the UI thread.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.brivitro.framework.ui.ZTPToast;
import com.brivitro.framework.zrn.LRNLog;

public class RNToast extends LegoRNJavaModule {

    public RNToast(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull String getName() {
        return "ZRNToast";
    }

    @ReactMethod
    public void show(String message) {
        LRNLog.d("RNToast, show message=" + message);
        // The toast is created on the UI thread, so the call is posted there instead of running on
        // the thread that invoked the bridge method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZTPToast.makeText(getReactApplicationContext(), message);
            }
        });
    }

    @ReactMethod
    public void showError(String message) {
        LRNLog.d("RNToast, showError message=" + message);
        // The message is shown the same way as in show.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZTPToast.makeText(getReactApplicationContext(), message);
            }
        });
    }

    @ReactMethod
    public void showSuccess(String message) {
        LRNLog.d("RNToast, showSuccess message=" + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZTPToast.makeText(getReactApplicationContext(), message);
            }
        });
    }
}
