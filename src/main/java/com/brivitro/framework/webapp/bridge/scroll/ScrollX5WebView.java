/*
 * Lets a web view take part in nested scrolling by passing each NestedScrollingChild call to one
 * NestedScrollingChildHelper. onTouchEvent drives the exchange: a down event starts a vertical
 * nested scroll. Each move offers the delta to the parent first, scrolls the page by what remains,
 * then reports any leftover. Up, cancel and pointer changes stop it. lastY and nestedOffsetY carry
 * state between the events of one gesture.
 */
package com.brivitro.framework.webapp.bridge.scroll;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.tencent.smtt.sdk.WebView;

public class ScrollX5WebView extends WebView implements NestedScrollingChild {

    public int lastY;
    public final int[] scrollOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    public int nestedOffsetY;
    public NestedScrollingChildHelper childHelper;

    public ScrollX5WebView(Context context) {
        super(context);
        // The helper is created before the next line because the overridden
        // setNestedScrollingEnabled delegates to it.
        this.childHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
        // Also enables nested scrolling on the first child view, if the web view already has one
        // at this point.
        if (this.getChildCount() > 0) {
            this.getChildAt(0).setNestedScrollingEnabled(true);
        }
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    /**
     * 重写touch事件，利用内部滚动帮手提供的API，分别在触摸的不同阶段做出对应的滚动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean returnValue = false;
        // The copy is the event passed on in the move branch, so its location can be shifted
        // separately from ev; it is recycled in that branch after use.
        MotionEvent event = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            // Resetting at the start of each gesture keeps offsets from an earlier gesture from
            // shifting this one.
            nestedOffsetY = 0;
        }
        // eventY is read before the offset below is applied, so lastY and deltaY work in the
        // view's raw coordinates.
        int eventY = (int) ev.getY();
        // Both events are shifted by the total distance the parent has moved this view so far in
        // the gesture.
        ev.offsetLocation(0, nestedOffsetY);
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaY means the finger moved up; for example, lastY 500 and eventY
                // 480 give 20.
                int deltaY = lastY - eventY;
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // The parent's share comes off first; for example, if the parent consumed 15
                    // of 20, deltaY becomes 5 for the page.
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Subtracting how far the view moved on screen keeps the next delta measured
                // against the finger's position over the moved view.
                lastY = eventY - scrollOffset[1];
                int oldY = getWebScrollY();
                // Clamping at 0 stops the page at its top. For example, oldY 3 with deltaY -10
                // gives newScrollY 0, dyConsumed -3 and dyUnconsumed -7, and the -7 is offered to
                // the parent next.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                // NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    // If the parent moved this view while taking the leftover, the tracking point
                    // and total offset shift by the same amount.
                    lastY -= scrollOffset[1];
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // The web view's own scrolling receives the shifted copy, not ev.
                returnValue = super.onTouchEvent(event);
                event.recycle();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // A cancel, an up event or any change in pointer count ends the nested scroll, and the
            // original event is passed through.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                returnValue = super.onTouchEvent(ev);
                break;
        }
        // Actions not listed in the switch return false without reaching the superclass.
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }

}
