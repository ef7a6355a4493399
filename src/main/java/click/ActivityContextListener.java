/*
 * Performs a one-time injection into the held activity once its context is available, by casting
 * the activity's generated component to ActivityInjector and calling inject on the activity.
 */
package click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.dns_network.DnsNetWorkActivity;
import com.example.dns_network.Hilt_DnsNetWorkActivity;

/**
 * 接收到Activity OnCreate()方法执行
 */
public class ActivityContextListener implements OnContextAvailableListener {

    public final Hilt_DnsNetWorkActivity activity;

    public ActivityContextListener(Hilt_DnsNetWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_DnsNetWorkActivity activity = this.activity;
        // 只注入一次
        if (!activity.injected) {
            // The flag is set before injecting, so any later callback skips the cast and the
            // inject call.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((DnsNetWorkActivity) activity);
        }
    }
}
