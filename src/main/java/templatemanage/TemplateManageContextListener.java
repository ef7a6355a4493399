/*
 * Injects dependencies into a template manage activity when its context first becomes available.
 * The activity's generated component must implement TemplateManageInjector and the activity must
 * be a TemplateManageActivity, or the casts throw.
 */
package templatemanage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welretro.jointdist.template_manage.Hilt_TemplateManageActivity;
import com.welretro.jointdist.template_manage.TemplateManageActivity;

public class TemplateManageContextListener implements OnContextAvailableListener{
        public final Hilt_TemplateManageActivity activity;

public TemplateManageContextListener(Hilt_TemplateManageActivity activity) {
        this.activity = activity;
        }

@Override
public void onContextAvailable(Context context) {
        // Injects the activity only once
        if (!activity.injected) {
            // The flag is set before injecting, so an inject that throws is not retried on a later
            // callback.
            activity.injected = true;
            ((TemplateManageInjector) activity.generatedComponent()).inject((TemplateManageActivity) activity);
        }
        }
    }
