/*
 * A single lookup that takes a view, a touch point and dft.
 */
package refresh;

import android.graphics.PointF;
import android.view.View;

/** Finds the scrollable child under a touch point (app.scroll.ViewScrollHelper). */
public interface ScrollTarget {
    View findTargetAt(View view, PointF point, View dft);
}
