/*
 * Base class for the React Native modules here. It gives access to the application context and a
 * runOnUiThread helper that runs a task at once on the main thread, or posts it to the main looper
 * from any other thread.
 */
package com.brivitro.framework.zrn.modules;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * LegoRN提供的NativeModule基类，主要为Module增强。
 */
public abstract class LegoRNJavaModule extends ReactContextBaseJavaModule {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread created the module.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LegoRNJavaModule() {
        super();
    }

    public LegoRNJavaModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    public ReactApplicationContext getContext() {
        return getReactApplicationContext();
    }

    public void runOnUiThread(@NonNull Runnable runnable) {
        // On the main thread the task runs synchronously; from elsewhere it runs later, after this
        // method has returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

}
