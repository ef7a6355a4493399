/*
 * Stand-in for the support library's ActivityCompat (com.android.support:support-compat), which
 * ARouter 1.5.2 was built against. On Android, the build's Jetifier rewrites ARouter's calls to
 * AndroidX; there is no Jetifier here, so these two calls forward to AndroidX core, as the
 * rewritten calls would.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
