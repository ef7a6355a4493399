// Stand-in for the vendor OpenID SDK's service holder (app.openid.OpenIdHelper, not served): the
// connection to the vendor's identify service, its lock and the id lookup. No vendor service
// exists off the device maker's phones, so the binder stays unset and ids read as empty.
package app.openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public final class OpenIdHelper {

    public static final class Holder {
        public static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    public final Object lock = new Object();
    public volatile IBinder service;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /** The id of the given type (OUID, DUID, AUID); empty while no vendor service is bound. */
    public String getId(Context context, String type) throws RemoteException {
        return "";
    }
}
