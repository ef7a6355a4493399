/*
 * Decides whether a pull gesture may start by walking from a view down to the innermost visible
 * child under the touch. Any level that can still scroll the relevant way rejects the gesture.
 * Otherwise the touch is shifted into the child's coordinates for the recursive call and shifted
 * back afterwards, so the caller's PointF ends unchanged.
 */
package refresh.util;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** View checks of the refresh layout's scroll helpers (app.scroll): where a touch lands and how far a view can scroll. */
public final class ViewUtils {
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    private ViewUtils() {
    }

    /** True when the content under the touch is at its end, so pulling up may load more (with a content shorter than the layout only when contentNotFull). */
    public static boolean canScrollUp(View view, PointF touch, boolean contentNotFull) {
        // canScrollVertically(1) means more content lies below, so a visible view that is not at
        // its end rejects the pull at once.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) return false;
        // Lists, scroll views and the other scrollable types are not descended into, since their
        // own scroll state decides; a null touch also stops the descent here.
        View child = touch == null || isScrollableView(view) ? null : childAt(view, touch);
        if (child != null) {
            PointF local = new PointF();
            // local gets the group-to-child offset: child left 100, scrollX 0 and touch x 130 give
            // local.x -100, so the child sees x 30.
            isPointInChild((ViewGroup) view, child, touch.x, touch.y, local);
            touch.offset(local.x, local.y);
            boolean can = canScrollUp(child, touch, contentNotFull);
            touch.offset(-local.x, -local.y);
            return can;
        }
        // At the deepest view, one that can scroll back up sits at its bottom; one that cannot
        // scroll at all passes only with contentNotFull.
        return contentNotFull || view.canScrollVertically(-1);
    }

    /** True when the content under the touch is at its top, so pulling down may refresh. */
    public static boolean canScrollDown(View view, PointF touch) {
        // Same walk for the top edge, but here scrollable containers are descended into as well.
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) return false;
        View child = touch == null ? null : childAt(view, touch);
        if (child != null) {
            PointF local = new PointF();
            isPointInChild((ViewGroup) view, child, touch.x, touch.y, local);
            touch.offset(local.x, local.y);
            boolean can = canScrollDown(child, touch);
            touch.offset(-local.x, -local.y);
            return can;
        }
        return true;
    }

    private static View childAt(View view, PointF touch) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        // Starts from the last child, which is drawn on top, so overlapping children resolve to
        // the topmost one.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (isPointInChild(group, child, touch.x, touch.y, null)) return child;
        }
        return null;
    }

    /** True when (x, y) in the group lies in the visible child; local gets the offset to the child's own coordinates. */
    public static boolean isPointInChild(ViewGroup group, View child, float x, float y, PointF local) {
        if (child.getVisibility() != View.VISIBLE) return false;
        // Only the child's layout position and the group's scroll count; left and top edges are
        // inside, right and bottom edges outside.
        float cx = x + group.getScrollX() - child.getLeft();
        float cy = y + group.getScrollY() - child.getTop();
        boolean in = cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight();
        if (in && local != null) local.set(cx - x, cy - y);
        return in;
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
