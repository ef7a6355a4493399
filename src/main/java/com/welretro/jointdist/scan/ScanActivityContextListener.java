/*
 * Injects the scan activity once, when its context first becomes available. The activity's
 * injected flag makes later callbacks do nothing, and the activity must be a ScanActivity.
 */
package com.welretro.jointdist.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ScanActivityContextListener implements OnContextAvailableListener {

    public final Hilt_ScanActivity activity;

    public ScanActivityContextListener(Hilt_ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ScanActivityInjector) activity.generatedComponent()).injectScanActivity((ScanActivity) activity);
        }
    }
}
