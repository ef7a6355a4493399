package util2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Mutable slot so the listener can be set after the dismiss listener is built.
 */
public class CallbackHolder {

    public Listener listener;

    /**
     * Asks for the permissions; WebActivity.onRequestPermissionsResult (request 1024) answers the
     * listener.
     */
    public void requestPermissions(Activity activity, String[] permissions, Listener listener) {
        this.listener = listener;
        ActivityCompat.requestPermissions(activity, permissions, 1024);
    }

    /** The answer to a permission request of the H5 container. */
    public interface Listener {
        void onGranted();

        void onDenied();

        /** The permission stays refused (the user was sent to the app's settings). */
        void onNotAllowed();
    }
}
