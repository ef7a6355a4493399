/*
 * Counts network calls through one shared listener. startMonitor registers it with the reporter,
 * each reported call increments the counter through onNet, and stopMonitor removes it.
 */
package com.brivitro.framework.zmas.debug.property.net;

import com.brivitro.framework.zmas.base.net.interceptor.data.NetWorkInfoBean;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkInfoListener;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkReporterImpl;

/**
 * Turns the recording of requests for the network debug pages on and off (a registered listener
 * makes the reporter record every call).
 */
public class NetworkManager implements NetworkInfoListener {

    private static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * This class never resets the counter, so stopping and starting again keeps counting from the
     * previous value.
     */
    private volatile int count;

    public static NetworkManager get() {
        return INSTANCE;
    }

    public void startMonitor() {
        NetworkReporterImpl.getInstance().addNetworkInfoListener(this);
    }

    public void stopMonitor() {
        NetworkReporterImpl.getInstance().removeNetworkInfoListener(this);
    }

    /**
     * @return requests recorded since monitoring started
     */
    public int getCount() {
        return count;
    }

    @Override
    public void onNet(NetWorkInfoBean info) {
        // The reporter calls this once for each call while the listener is registered.
        count++;
    }
}
