/*
 * Registers itself with the Application as an activity lifecycle callback and forwards only
 * activity destruction to one settable Listener. Every other lifecycle event is ignored. No event
 * arrives until init has run.
 */
package com.brivitro.framework.zmas.window.api.link;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLifeCycleListener implements Application.ActivityLifecycleCallbacks{

    private static ActivityLifeCycleListener mInstance = null;

    /**
     * Single slot: setListener replaces any earlier listener, and while it is null, destroy events
     * are dropped.
     */
    private Listener mListener;

    private ActivityLifeCycleListener(){
    }

    public static ActivityLifeCycleListener getInstance(){
        if(mInstance == null){
            mInstance = new ActivityLifeCycleListener();
        }
        return mInstance;
    }

    public void init(Application application){
        application.registerActivityLifecycleCallbacks(this);
    }

    public interface Listener{
        void onRemove(@NonNull Activity activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Called for every destroyed activity in the app, not just those some caller cares about;
        // the listener decides what to do with it.
        if(mListener != null){
            mListener.onRemove(activity);
        }
    }

    public void setListener(Listener listener){
        mListener = listener;
    }
}
