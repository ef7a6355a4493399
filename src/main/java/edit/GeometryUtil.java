/*
 * Static helper that shifts an x by the gap between the two centres: frame centre 100, image
 * centre 150 and x 20 give 70.
 */
package edit;

import android.graphics.RectF;

/** Coordinates of the image editor. */
public final class GeometryUtil {
    private GeometryUtil() {
    }

    /** x of a point of the frame, taken to the image whose centre x is centerX. */
    public static float mapX(RectF frame, float centerX, float x) {
        return centerX - frame.centerX() + x;
    }
}
