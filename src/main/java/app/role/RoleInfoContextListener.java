/*
 * Runs Hilt injection of RoleInfoActivity when the activity's context becomes available.
 */
package app.role;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welretro.jointdist.role_manage.Hilt_RoleInfoActivity;
import com.welretro.jointdist.role_manage.RoleInfoActivity;

public class RoleInfoContextListener implements OnContextAvailableListener {

    public final Hilt_RoleInfoActivity activity;

    public RoleInfoContextListener(Hilt_RoleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag limits injection to the first context callback; the component is cast
        // to CommonInjector to reach the activity-specific inject method.
        if (!activity.injected) {
            activity.injected = true;
            ((common.CommonInjector) activity.generatedComponent()).injectRoleInfoActivity((RoleInfoActivity) activity);
        }
    }
}
