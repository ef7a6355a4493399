/*
 * Wraps a CameraPreview so its startAutoFocus can run as a Runnable, for example when posted to a
 * Handler.
 */
package com.brivitro.framework.fastscan;

public class CallbackRunnable implements Runnable {
    public final CameraPreview resultListener;

    public CallbackRunnable(CameraPreview resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void run() {
        resultListener.startAutoFocus();
    }
}
