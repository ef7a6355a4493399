/*
 * Stand-in for the support library's VelocityTrackerCompat, which the sliding panel library
 * (com.sothree.slidinguppanel 3.4.0) was built against (no Jetifier here): hands on to VelocityTracker.
 */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {}

    public static float getXVelocity(VelocityTracker tracker, int pointerId) { return tracker.getXVelocity(pointerId); }
    public static float getYVelocity(VelocityTracker tracker, int pointerId) { return tracker.getYVelocity(pointerId); }
}
