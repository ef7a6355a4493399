/*
 * Stand-in for the Huawei Scan Kit's camera scan view (com.huawei.hms:scan is not served; there is
 * no camera here): an empty view that keeps the flash and pause state and passes on the results given to
 * onResult.
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private OnResultCallback callback;
    private boolean light;
    private boolean paused;

    private RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Hands decoded codes to the registered callback, as a camera frame would.
     */
    public void onResult(HmsScan[] results) {
        if (callback != null && !paused) {
            callback.onResult(results);
        }
    }

    /** While paused, codes are not passed on. */
    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public void switchLight() {
        light = !light;
    }

    public boolean getLightStatus() {
        return light;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * These builder setters ignore their arguments in this stub, while the Scan Kit builder
         * applies them to the camera scan.
         */
        public Builder setContinuouslyScan(boolean continuously) {
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            return this;
        }

        public Builder enableReturnBitmap() {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
