/*
 * Stateless scale arithmetic based on a rect's height.
 */
package scale;

import android.graphics.RectF;

/** Fit scale of a rect (also ImageEditor's edit.ScaleUtil). */
public final class ScaleUtils {
    private ScaleUtils() {
    }

    /**
     * The width ratio, lowered where the rect scaled by it would be taller than maxHeight: the
     * largest scale at which the rect fits both bounds.
     */
    public static float fitScale(RectF rect, float maxHeight, float widthRatio) {
        // Example: height 200 with widthRatio 2 is 400, more than maxHeight 300, so the scale
        // becomes 300 / 200 = 1.5.
        if (rect.height() * widthRatio > maxHeight) {
            return maxHeight / rect.height();
        }
        return widthRatio;
    }
}
