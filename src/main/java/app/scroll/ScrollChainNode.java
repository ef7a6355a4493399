/*
 * Chain of responsibility for scroll checks. Each node passes the question to its next node. Only
 * the last node in the chain asks ViewUtils whether the anchor view can scroll, using that node's
 * own touch point and enabled flag.
 */
package app.scroll;

import android.graphics.PointF;
import android.view.View;

import refresh.util.ViewUtils;

public class ScrollChainNode {
    public boolean enabled = true;
    public ScrollChainNode next;
    public PointF touchPoint;

    public boolean checkScrollUp(View anchor) {
        if (next != null) {
            return next.checkScrollUp(anchor);
        }
        return ViewUtils.canScrollUp(anchor, touchPoint, enabled);
    }

    public boolean checkScrollDown(View anchor) {
        if (next != null) {
            return next.checkScrollDown(anchor);
        }
        return ViewUtils.canScrollDown(anchor, touchPoint);
    }
}
