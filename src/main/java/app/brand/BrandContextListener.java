/*
 * Performs member injection for the brand activity the first time its context becomes available.
 * The injected flag is checked and set first, so later callbacks skip the injection, and the
 * activity's generated component is cast to ExpressBrandInjector to do it.
 */
package app.brand;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welretro.jointdist.brand.ExpressBrandActivity;
import com.welretro.jointdist.brand.Hilt_ExpressBrandActivity;

public class BrandContextListener implements OnContextAvailableListener
{
    public final Hilt_ExpressBrandActivity activity;

    public BrandContextListener(Hilt_ExpressBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ExpressBrandInjector) activity.generatedComponent())
                    .inject((ExpressBrandActivity) activity);
        }
    }
}
