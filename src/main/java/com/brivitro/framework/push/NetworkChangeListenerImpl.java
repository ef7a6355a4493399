/*
 * Holds the PushManager for the network receiver listener that PushManager.init installs.
 */
package com.brivitro.framework.push;

public class NetworkChangeListenerImpl implements NetworkWatcherReceiver.NetworkChangeListener {

    public final PushManager manager;

    public NetworkChangeListenerImpl(PushManager manager) {
        this.manager = manager;
    }
}
