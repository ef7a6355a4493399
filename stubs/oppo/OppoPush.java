/*
 * Stand-in for the OPPO push channel (OPPO's push SDK is not here): the channel never starts, so
 * no OPPO registration id is set and the app stays on its other channels.
 */
package oppo;

import android.app.Application;

import com.brivitro.framework.push.PushLogger;

import push.PushBase;

public class OppoPush extends PushBase {

    public OppoPush(Application application, boolean debug) {
        super(application, debug);
    }

    @Override
    public boolean init() {
        PushLogger.logDebug("OppoPush, init called but the OPPO push service is not available");
        return false;
    }

    public void requestNotificationPermission() {
        PushLogger.logDebug("OppoPush, requestNotificationPermission called but the OPPO push service is not available");
    }
}
