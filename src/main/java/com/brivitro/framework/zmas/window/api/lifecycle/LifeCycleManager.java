/*
 * Tracks listeners tied to each activity's view events and to the app going to the foreground or
 * background. All of this is driven by callbacks from AppActivityLifeCycleListener. View listeners
 * are grouped by activity in one map. The callback registered by init looks up that list on pause
 * and resume and fires the matching methods, and on destroy it drops the list. init must run
 * before any event can reach a listener, but addListener works before or after it.
 */
package com.brivitro.framework.zmas.window.api.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LifeCycleManager {

    /**
     * Created on the first getInstance call; the constructor is private, so this field holds the
     * only instance.
     */
    private static LifeCycleManager mInstance;

    /**
     * Keyed by the Activity passed to addListener. Each list keeps insertion order and duplicates,
     * so a listener added twice is called twice per event. An entry stays until onDestroy for that
     * activity removes it.
     */
    private final Map<Object, List<LifeCycleManager.ViewListener>> mListenerMap = new HashMap<>();

    /**
     * Marker type with no methods; the callbacks choose which method to call by checking which
     * abstract subclass an entry extends.
     */
    public interface ViewListener{

    }

    /**
     * The four listener kinds are unrelated abstract classes, so any one object extends at most
     * one of them and reacts to only one kind of event.
     */
    public abstract static class ViewWillAppearListener implements LifeCycleManager.ViewListener{
        public abstract void viewWillAppear();
    }

    public abstract static class ViewDidAppearListener implements LifeCycleManager.ViewListener{
        public abstract void viewDidAppear();
    }

    public abstract static class ViewWillDisappearListener implements LifeCycleManager.ViewListener{
        public abstract void viewWillDisappear();
    }

    public abstract static class ViewDidDisappearListener implements LifeCycleManager.ViewListener{
        public abstract void viewDidDisappear();
    }

    public static LifeCycleManager getInstance(){
        if(mInstance == null){
            mInstance = new LifeCycleManager();
        }
        return mInstance;
    }

    private LifeCycleManager(){
    }

    /**
     * Fetches the activity's list or makes a new one. put stores a new list; for an existing list
     * it only writes back the same reference. A null listener is stored, then skipped by the
     * instanceof checks.
     */
    public void addListener(Activity activity, LifeCycleManager.ViewListener listener){
        List<LifeCycleManager.ViewListener> listenerList = mListenerMap.get(activity);
        if(listenerList == null){
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
        mListenerMap.put(activity, listenerList);
    }

    public void init(Application application){
        AppActivityLifeCycleListener.getInstance().init(application);
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
            @Override
            public void onPause(@NonNull Activity activity) {
                // Pause fires both will- and did-disappear listeners in one pass, in list order.
                // For example, [WillDisappear A, DidDisappear B] calls A.viewWillDisappear, then
                // B.viewDidDisappear. An activity with no list does nothing.
                List<LifeCycleManager.ViewListener> viewListeners = mListenerMap.get(activity);
                if(viewListeners != null){
                    for(LifeCycleManager.ViewListener viewListener : viewListeners){
                        if(viewListener instanceof ViewWillDisappearListener){
                            ((ViewWillDisappearListener)viewListener).viewWillDisappear();
                        }
                        if(viewListener instanceof ViewDidDisappearListener){
                            ((ViewDidDisappearListener)viewListener).viewDidDisappear();
                        }
                    }
                }
            }

            @Override
            public void onResume(@NonNull Activity activity) {
                // Resume mirrors pause for the two appear kinds.
                List<LifeCycleManager.ViewListener> viewListeners = mListenerMap.get(activity);
                if(viewListeners != null){
                    for(LifeCycleManager.ViewListener viewListener : viewListeners){
                        if(viewListener instanceof ViewWillAppearListener){
                            ((ViewWillAppearListener)viewListener).viewWillAppear();
                        }
                        if(viewListener instanceof ViewDidAppearListener){
                            ((ViewDidAppearListener)viewListener).viewDidAppear();
                        }
                    }
                }
            }

            @Override
            public void onDestroy(@NonNull Activity activity) {
                // Dropping the list releases the listeners and the activity key; a later
                // addListener for the same activity starts a fresh list.
                mListenerMap.remove(activity);
            }

            @Override
            public void onAppForeground(@NonNull Activity activity) {
                // Only one foreground and one background listener are held. Each setter replaces
                // the previous one, and when none is set the event is ignored.
                if(mBecameForegroundListener != null){
                    mBecameForegroundListener.onBecameForeground();
                }
            }

            @Override
            public void onAppBackground(@NonNull Activity activity) {
                if(mBecameBackgroundListener != null){
                    mBecameBackgroundListener.onBecameBackground();
                }
            }
        });
    }

    private BecameBackgroundListener mBecameBackgroundListener;
    public void setBecameBackgroundListener(BecameBackgroundListener becameBackgroundListener){
        mBecameBackgroundListener = becameBackgroundListener;
    }
    public interface BecameBackgroundListener {
        void onBecameBackground();
    }

    private BecameForegroundListener mBecameForegroundListener;
    public void setBecameForegroundListener(BecameForegroundListener becameForegroundListener){
        mBecameForegroundListener = becameForegroundListener;
    }
    public interface BecameForegroundListener {
        void onBecameForeground();
    }
}
