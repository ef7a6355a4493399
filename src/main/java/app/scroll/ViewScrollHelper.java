/*
 * Scroll support for a refresh container that wraps one content view. It answers whether the
 * content can scroll up or down through a ScrollChainNode chain, finds the scrollable child under
 * a touch point, and moves the header, footer and content by setting translationY. To hand an
 * offset back to the content, startScroll records a starting offset and returns itself as an
 * animator listener. Each onAnimationUpdate call then scrolls the target by how much the animated
 * value changed since the previous frame.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import refresh.api.ScrollConsumer;
import refresh.ScrollTarget;
import refresh.util.ViewUtils;

public class ViewScrollHelper implements ScrollConsumer, ScrollTarget, ValueAnimator.AnimatorUpdateListener {

    public View headerView;
    public View footerView;
    public View scrollRoot;
    public View anchorView;
    public View scrollTarget;
    public int scrollOffset = 0;
    public boolean enableDown = true;
    public boolean enableUp = true;
    public ScrollChainNode scrollChain = new ScrollChainNode();

    public ViewScrollHelper(@NonNull View target) {
        // Root, scroll target and anchor all start as the same view; the fields are public, so
        // callers can point them elsewhere later.
        scrollRoot = scrollTarget = target;
        anchorView = target;
    }

    public boolean canScrollUp() {
        // The local enable flag and the chain must both agree, and the chain judges using
        // anchorView.
        return enableUp && scrollChain.checkScrollUp(anchorView);
    }

    public boolean canScrollDown() {
        return enableDown && scrollChain.checkScrollDown(anchorView);
    }

    /**
     * Walks the children from last to first, so the child drawn on top under the point wins. A hit
     * child that is a ViewPager, or that cannot scroll itself, is searched recursively. A
     * scrollable hit is returned directly. When nothing is hit, dft is returned.
     */
    public View findTargetAt(View view, PointF point, View dft) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            PointF tmp = new PointF();
            while (count > 0) {
                count -= 1;
                View child = group.getChildAt(count);
                if (ViewUtils.isPointInChild(group, child, point.x, point.y, tmp)) {
                    if ((child instanceof ViewPager) || !ViewUtils.isScrollableView(child)) {
                        // Moves the point into the child's coordinates by the offset written into
                        // tmp, then undoes the move, so the caller's point is unchanged after the
                        // recursion.
                        point.offset(tmp.x, tmp.y);
                        child = findTargetAt(child, point, dft);
                        point.offset(-tmp.x, -tmp.y);
                    }
                    return child;
                }
            }
        }
        return dft;
    }

    /**
     * A positive offset pulls the header down and a negative one pushes the footer up. If a
     * refresh view found by id took the offset, the root stays at 0; otherwise the whole root
     * moves. An id of -1 skips that lookup. Example: offset 40 with a header found sets the header
     * to 40, the root to 0, headerView to 40 and footerView to 0.
     */
    public void translateHeaders(int offset, int headerResId, int footerResId) {
        boolean consumed = false;
        if (headerResId != -1) {
            View refreshHeader = scrollRoot.findViewById(headerResId);
            if (refreshHeader != null) {
                if (offset > 0) {
                    consumed = true;
                    refreshHeader.setTranslationY(offset);
                } else if (refreshHeader.getTranslationY() > 0) {
                    refreshHeader.setTranslationY(0);
                }
            }
        }

        if (footerResId != -1) {
            View refreshFooter = scrollRoot.findViewById(footerResId);
            if (refreshFooter != null) {
                if (offset < 0) {
                    consumed = true;
                    refreshFooter.setTranslationY(offset);
                } else if (refreshFooter.getTranslationY() < 0) {
                    refreshFooter.setTranslationY(0);
                }
            }
        }

        if (!consumed) {
            scrollRoot.setTranslationY(offset);
        } else {
            scrollRoot.setTranslationY(0);
        }

        // The separate header and footer views are clamped to their own direction, so each one
        // only ever moves one way.
        if (headerView != null) {
            headerView.setTranslationY(Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }
    }

    /**
     * A negative offset needs the target to still be able to scroll toward its end (direction 1);
     * a positive offset needs room toward its start (-1). On success the offset becomes the
     * baseline for onAnimationUpdate and this helper is returned as the listener. Zero, a missing
     * target, or no room to scroll returns null.
     */
    public ValueAnimator.AnimatorUpdateListener startScroll(int offset) {
        if (scrollTarget != null && offset != 0) {
            if (offset < 0) {
                float density = ViewUtils.density;
                if (scrollTarget.canScrollVertically(1)) {
                    scrollOffset = offset;
                    return this;
                }
            } else if (offset > 0) {
                float density = ViewUtils.density;
                if (scrollTarget.canScrollVertically(-1)) {
                    scrollOffset = offset;
                    return this;
                }
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to int, so the animator must produce Integer values, such as
        // one built with ValueAnimator.ofInt.
        int translation = (int) animation.getAnimatedValue();
        try {
            // Scrolls by the change since the previous frame, scaled by the target's Y scale: with
            // a baseline of -120 and a value of -80, the target scrolls by 40 pixels at scale 1.
            float scrollY = (translation - scrollOffset) * scrollTarget.getScaleY();
            if (scrollTarget instanceof AbsListView) {
                float density = ViewUtils.density;
                ((AbsListView) scrollTarget).scrollListBy((int) scrollY);
            } else {
                scrollTarget.scrollBy(0, (int) scrollY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Stores this frame's value as the next baseline, even when the scroll threw, so each
        // change is applied only once.
        scrollOffset = translation;
    }
}
