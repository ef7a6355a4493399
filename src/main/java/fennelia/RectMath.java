package fennelia;

import android.graphics.Matrix;
import android.graphics.RectF;

import scale.ScaleUtils;
import transform.Transform;

public class RectMath {
    /**
     * Shared and mutable, so computeFit must not run on two threads at once.
     */
    public static final Matrix scaleMatrix = new Matrix();
    /**
     * Computes the scale and translation in order to fit a rect {@code inner} inside another rect {@code outer}.
     *
     * <p>If {@code outer} is smaller than {@code inner} in any dimension, it is scaled up around
     * ({@code px}, {@code py}) until it covers {@code inner}, then moved so that no edge of {@code inner}
     * lies outside it.</p>
     *
     * @param inner The rect you want to fit inside the container
     * @param outer The rect you want to contain {@code inner} in
     */

    public static Transform computeFit(RectF inner, RectF outer, float px, float py) {
        Transform result = new Transform(0, 0, 1, 0);
        if (outer.contains(inner)) return result;

        // Scale is the larger of the two ratios, e.g. inner 200x100 in outer 100x100 gives 2.
        if (outer.width() < inner.width() || outer.height() < inner.height()) {
            float widthRatio = inner.width() / outer.width();
            float heightRatio = inner.height() / outer.height();
            result.scale = Math.max(widthRatio, heightRatio);
        }

        RectF result2 = new RectF();
        scaleMatrix.setScale(result.scale, result.scale, px, py);
        scaleMatrix.mapRect(result2, outer);

        // Only one side per axis is corrected; if inner is wider than the scaled outer the shift
        // aligns the left edge.
        if (result2.left > inner.left) result.dx += (inner.left - result2.left);
        else if (result2.right < inner.right) result.dx += (inner.right - result2.right);

        if (result2.top > inner.top) result.dy += (inner.top - result2.top);
        else if (result2.bottom < inner.bottom) result.dy += (inner.bottom - result2.bottom);

        return result;
    }


    /**
     * 产生的新rect是centerRect
     * paddingDp 向内 框的距离
     */
    public static void fitRect(RectF orginalRect, RectF centerRect, float paddingDp) {
        // Empty rects are left as they are, which also avoids dividing by a zero width.
        if (orginalRect.isEmpty() || centerRect.isEmpty()) return;

        // Padding is dropped on an axis narrower than twice the padding, so the usable size never
        // goes negative.
        float xPadding = orginalRect.width() < paddingDp * 2 ? 0 : paddingDp;
        float yPadding = orginalRect.height() < paddingDp * 2 ? 0 : paddingDp;
        float maxWidth = orginalRect.width() - xPadding - xPadding;
        float maxHeight = orginalRect.height() - yPadding - yPadding;
        float scale = ScaleUtils.fitScale(centerRect, maxHeight, maxWidth / centerRect.width());
        // Rect is moved to the origin first, then offset so its center lands on the padded center.
        centerRect.set(0, 0, centerRect.width() * scale, centerRect.height() * scale);
        centerRect.offset(

                androidx.core.graphics.ScaledDifference.addTo(xPadding, xPadding, 2, orginalRect.centerX()) - centerRect.centerX(),
                androidx.core.graphics.ScaledDifference.addTo(yPadding, yPadding, 2, orginalRect.centerY()) - centerRect.centerY()
        );
    }
}
