/*
 * Runs a focus loop: start asks the camera to focus, then onAutoFocus posts start again two
 * seconds later on the main-thread handler, and stop ends the loop for good. The focusing flag
 * allows only one pending focus request at a time, and synchronized methods guard the flags that
 * the handler and camera callbacks share.
 */
package camerasupport;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Focuses the camera again every two seconds while the preview runs (for focus modes that need it).
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;
    private final Camera camera;
    private final boolean useAutoFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;
    private boolean focusing;
    private final Runnable focusTask = this::start;

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        String mode = camera.getParameters().getFocusMode();
        // Only auto and macro modes loop; in any other mode the camera gets no focus calls.
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(mode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(mode);
        // The loop starts in the constructor; if the camera refuses, the retry in start waits two
        // seconds.
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        if (!stopped) {
            handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    private synchronized void start() {
        if (useAutoFocus && !stopped && !focusing) {
            try {
                camera.autoFocus(this);
                focusing = true;
            } catch (RuntimeException re) {
                handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    }

    public synchronized void stop() {
        // stopped is never cleared, so a stopped manager cannot restart; a late onAutoFocus only
        // clears focusing.
        stopped = true;
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
