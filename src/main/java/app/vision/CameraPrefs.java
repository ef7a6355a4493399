/*
 * Reads the live viewport setting from the default shared preferences, keyed by a string resource;
 * an unset value means false.
 */
package app.vision;

import android.content.Context;
import android.preference.PreferenceManager;

import com.welretro.jointdist.scan.R;

public class CameraPrefs {

    public static boolean isLiveViewportEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_key_camera_live_viewport), false);
    }
}
