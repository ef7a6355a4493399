/*
 * Reports the screen orientation from the current resources configuration.
 */
package com.brivitro.framework.fastscan;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen facts of the preview views.
 */
public class DisplayUtils {

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getScreenOrientation(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        // Every value other than landscape, including undefined, comes back as portrait.
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : Configuration.ORIENTATION_PORTRAIT;
    }
}
