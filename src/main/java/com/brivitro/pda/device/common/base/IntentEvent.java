/*
 * Wraps one BroadcastReceiver that routes each incoming broadcast to the Handler registered for
 * its action. A subclass calls setContext, then addHandler once per action, which fills both the
 * action map and the IntentFilter, then registerReceiver. close unregisters through the same
 * Context.
 */
package com.brivitro.pda.device.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public abstract class IntentEvent {

    public interface Handler {
        void onReceive(Context context, Intent intent);
    }

    private IntentFilter mAdapterIntentFilter;
    private Map<String, Handler> mHandlerMap;
    private Context mContext;

    /**
     * Actions with no entry in the map are ignored, and adding the same action twice replaces its
     * handler.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Handler handler = mHandlerMap.get(action);
            if (handler != null) {
                handler.onReceive(context, intent);
            }
        }
    };

    /**
     * Never assigned here, so it stays null and broadcasts are delivered on the main thread.
     */
    private android.os.Handler mReceiverHandler;

    /**
     * Only affects an ordered broadcast while it is being delivered to this receiver.
     */
    public final void abortBroadcast() {
        mBroadcastReceiver.abortBroadcast();
    }

    public void addHandler(String action, Handler handler) {
        if (mAdapterIntentFilter == null) {
            mAdapterIntentFilter = new IntentFilter();
        }
        if(mHandlerMap == null) {
            mHandlerMap = new HashMap<String, Handler>();
        }
        mHandlerMap.put(action, handler);
        mAdapterIntentFilter.addAction(action);
    }

    public void close() {
        if (mContext == null) {
            return;
        }
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Return the Context this IntentEvent is running in, as per {@link #setContext(Context)}.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Needs setContext and at least one addHandler call first; otherwise mContext or the filter is
     * null.
     */
    public void registerReceiver() {
        mContext.registerReceiver(mBroadcastReceiver, mAdapterIntentFilter, null,
                mReceiverHandler);
    }

    /**
     * Control the context that this IntentEvent is running in.
     *
     * @param context Context The Context in which to interact with other components
     * of the system.
     */
    public void setContext(Context context) {
        mContext = context;
    }
}
