/*
 * dpToPx scales by display density and rounds to the nearest pixel: 10 dp at density 2.75 gives
 * 27.5, which rounds to 28.
 */
package app.vision;

import android.content.Context;

/** Size conversion for the camera overlays (scan/camera): dp to pixels on the context's display. */
public final class ExceptionLogger {
    private ExceptionLogger() {}

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
