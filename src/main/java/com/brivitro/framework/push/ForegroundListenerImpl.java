/*
 * Carries a PushManager to the foreground monitor, which reads it to recheck the push connection.
 */
package com.brivitro.framework.push;

public class ForegroundListenerImpl implements AppForegroundMonitor.ForegroundListener2 {

    public final PushManager manager;


    public ForegroundListenerImpl(PushManager manager) {
        this.manager = manager;
    }
}
