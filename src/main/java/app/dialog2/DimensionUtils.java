/*
 * Shared dp-to-pixel conversion and a static Point.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Point;

public class DimensionUtils {

    public static Point screenSize = new Point();

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive input to nearest: 14dp at density 2.75 gives
        // 38.5 + 0.5 = 39 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
