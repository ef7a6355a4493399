/*
 * Holds a View together with the last recorded X and Y coordinates; the static Matrix is one
 * instance shared by every StickerTransform.
 */
package sticker;

import android.graphics.Matrix;
import android.view.View;

public class StickerTransform {
    public View view;
    public float lastX;
    public float lastY;
    public static final Matrix tempMatrix = new Matrix();

    public StickerTransform(View view) {
        this.view = view;
    }

}
