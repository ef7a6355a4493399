/*
 * Turns host activity lifecycle callbacks into appear and disappear events for React Native, but
 * only for event names the JS side has opted into. Calling one of the four bridge methods records
 * its name in mAcceptEvents. The listener added in the constructor then posts each recorded name
 * through LegoReactEventBus on resume or pause. Registration is one-way: names are never removed.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.LegoReactEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: RNLifeCycle
 * @Description: rn生命周期
 */
public class RNLifeCycle extends LegoRNJavaModule {

    public static final String viewWillAppearEvent = "viewWillAppear";
    public static final String viewDidAppearEvent = "viewDidAppear";
    public static final String viewWillDisappearEvent = "viewWillDisappear";
    public static final String viewDidDisappearEvent = "viewDidDisappear";

    /**
     * Holds each registered event name at most once, because addEvent checks the list before
     * adding.
     */
    private final List<String> mAcceptEvents = new ArrayList<>();

    public RNLifeCycle(ReactApplicationContext context) {
        super(context);
        context.addLifecycleEventListener(new LifecycleEventListener() {

            @Override
            public void onHostResume() {
                // For each transition, the will event is posted before the did event, back to back
                // inside the same callback.
                dispatchEvent(viewWillAppearEvent);
                dispatchEvent(viewDidAppearEvent);
            }

            @Override
            public void onHostPause() {
                dispatchEvent(viewWillDisappearEvent);
                dispatchEvent(viewDidDisappearEvent);
            }

            @Override
            public void onHostDestroy() {

            }
        });
    }

    private void addEvent(@NonNull String eventName) {
        if(!mAcceptEvents.contains(eventName)) {
            mAcceptEvents.add(eventName);
        }
    }

    private void dispatchEvent(@NonNull String eventName) {
        // Names that were never registered are dropped silently. Lifecycle changes that happen
        // before JS calls the matching method are therefore never delivered.
        if(mAcceptEvents.contains(eventName)) {
            LRNLog.d("RNLifeCycle, dispatchEvent eventName=" + eventName);
            LegoReactEventBus.getInstance().postEvent(getReactApplicationContext(), eventName, null);
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNLifeCycle";
    }

    @ReactMethod
    public void viewDidAppear() {
        LRNLog.d("RNLifeCycle, viewDidAppear");
        addEvent(viewDidAppearEvent);
    }

    @ReactMethod
    public void viewDidDisappear() {
        LRNLog.d("RNLifeCycle, viewDidDisappear");
        addEvent(viewDidDisappearEvent);
    }

    @ReactMethod
    public void viewWillAppear() {
        LRNLog.d("RNLifeCycle, viewWillAppear");
        addEvent(viewWillAppearEvent);
    }

    @ReactMethod
    public void viewWillDisappear() {
        LRNLog.d("RNLifeCycle, viewWillDisappear");
        addEvent(viewWillDisappearEvent);
    }
}
