/*
 * Routes calls to one handler per key and finishes activities through ZMASNavigationManager.
 * Handlers are kept in a map by key, and onCall passes params to the matching one. init arranges
 * for an entry to be removed when an activity equal to its key is destroyed.
 */
package com.brivitro.framework.zmas.window.api.link;

import android.app.Activity;
import android.app.Application;

import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;

import java.util.HashMap;
import java.util.Map;

public class ZMASLinkManager {

    private static ZMASLinkManager mInstance;

    private ZMASLinkManager(){

    }

    public static ZMASLinkManager getInstance(){
        if(mInstance == null){
            mInstance = new ZMASLinkManager();
        }
        return mInstance;
    }

    private final Map<Object, CallApiListener> mCallbackListenerMap = new HashMap<>();

    public interface CallApiListener{
        void onCall(Object params);
    }

    /**
     * A second handler for the same key replaces the first.
     */
    public void addListener(Object mpAppType, CallApiListener callApiListener){
        mCallbackListenerMap.put(mpAppType, callApiListener);
    }

    public void onCall(Object mpAppType, Object params){
        CallApiListener callApiListener = mCallbackListenerMap.get(mpAppType);
        if(callApiListener != null){
            callApiListener.onCall(params);
        }
    }

    /**
     * A count of zero or below does nothing. For count 3, the navigation manager gets 2, and then
     * this activity itself finishes.
     */
    public void finish(Activity activity, int count){
        if(count <= 0){
            return;
        }
        ZMASNavigationManager.getInstance().finish(activity, count - 1);
        activity.finish();
    }

    public void init(Application application){
        ActivityLifeCycleListener.getInstance().init(application);
        // Removal by the destroyed activity only affects a key equal to that activity. This call
        // also replaces any listener set earlier on the shared ActivityLifeCycleListener.
        ActivityLifeCycleListener.getInstance().setListener(mCallbackListenerMap::remove);
    }

}
