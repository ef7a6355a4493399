/*
 * On any broadcast, without reading the intent, asks PushManager to recheck the push connection
 * for the manager held by listener; any other listener, or null, makes it do nothing.
 */
package com.brivitro.framework.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Watches connectivity changes for the push channel; on a change the push connection is checked
 * again.
 */
public class NetworkWatcherReceiver extends BroadcastReceiver {

    public NetworkChangeListener listener;

    public interface NetworkChangeListener {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener instanceof NetworkChangeListenerImpl) {
            PushManager.checkPushConnectStatus(((NetworkChangeListenerImpl) listener).manager);
        }
    }
}
