/*
 * Stand-in for the support library's MotionEventCompat (com.android.support:support-compat), which
 * the sliding panel library (com.sothree.slidinguppanel 3.4.0) was built against. On Android the
 * build's Jetifier rewrites those calls to AndroidX; there is none here, so each call hands on to
 * MotionEvent, as the AndroidX versions do.
 */
package android.support.v4.view;

import android.view.MotionEvent;

public final class MotionEventCompat {
    private MotionEventCompat() {}

    public static int getActionMasked(MotionEvent event) { return event.getActionMasked(); }
    public static int getActionIndex(MotionEvent event) { return event.getActionIndex(); }
    public static int findPointerIndex(MotionEvent event, int pointerId) { return event.findPointerIndex(pointerId); }
    public static int getPointerId(MotionEvent event, int pointerIndex) { return event.getPointerId(pointerIndex); }
    public static float getX(MotionEvent event, int pointerIndex) { return event.getX(pointerIndex); }
    public static float getY(MotionEvent event, int pointerIndex) { return event.getY(pointerIndex); }
    public static int getPointerCount(MotionEvent event) { return event.getPointerCount(); }
}
