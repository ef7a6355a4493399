/*
 * Injects dependencies into a message activity once its context becomes available. The listener
 * keeps the activity; on the first callback it sets the activity's injected flag, casts the
 * activity's generated component to the injector interface and passes it the activity.
 */
package app.notice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welretro.jointdist.notice.Hilt_MyMessageActivity;
import com.welretro.jointdist.notice.MyMessageActivity;

public class MyMessageActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MyMessageActivity activity;

    public MyMessageActivityContextListener(Hilt_MyMessageActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before the inject call, so any later callback does nothing, even when
        // the first injection threw.
        if (!activity.injected) {
            activity.injected = true;
            ((MyMessageActivityInjector) activity.generatedComponent()).injectActivity(((MyMessageActivity) activity));
        }
    }
}
