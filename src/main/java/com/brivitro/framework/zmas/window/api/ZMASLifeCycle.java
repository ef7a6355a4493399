/*
 * Lets a window subscribe to page and app lifecycle events under the ZMLifeCycle API. Each method
 * registers a listener with the LifeCycleManager singleton and returns without answering. The
 * window callback is invoked with null later, from that listener, when the matching event fires.
 * The four view events are registered per Activity, so the request context must be an Activity.
 * The two app-level events are set without any context.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMLifeCycle")
public class ZMASLifeCycle {
    @ZMASWindowMethod(name = "viewWillAppear", event = true)
    public void activityWillAppear(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> back) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        LifeCycleManager.getInstance().addListener((Activity) request.getContext(), new LifeCycleManager.ViewWillAppearListener() {
            @Override
            public void viewWillAppear() {
                back.onCall(null);
            }
        });
    }

    @ZMASWindowMethod(name = "viewDidAppear", event = true)
    public void activityDidAppear(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> back) {
        // Same pattern as viewWillAppear, using the did-appear listener type.
        LifeCycleManager.getInstance().addListener((Activity) request.getContext(), new LifeCycleManager.ViewDidAppearListener() {
            @Override
            public void viewDidAppear() {
                back.onCall(null);
            }
        });
    }

    @ZMASWindowMethod(name = "viewWillDisappear", event = true)
    public void activityWillDisappear(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> back) {
        LifeCycleManager.getInstance().addListener((Activity) request.getContext(), new LifeCycleManager.ViewWillDisappearListener() {
            @Override
            public void viewWillDisappear() {
                back.onCall(null);
            }
        });
    }

    @ZMASWindowMethod(name = "viewDidDisappear", event = true)
    public void activityDidDisappear(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> back) {
        LifeCycleManager.getInstance().addListener((Activity) request.getContext(), new LifeCycleManager.ViewDidDisappearListener() {
            @Override
            public void viewDidDisappear() {
                back.onCall(null);
            }
        });
    }

    /**
     * Uses a setter instead of addListener and passes no Activity, so this subscription is not
     * tied to one page.
     */
    @ZMASWindowMethod(name = "didBecomeActive", event = true)
    public void appDidBecomeActive(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> back) {
        LifeCycleManager.getInstance().setBecameForegroundListener(() -> notifyDidBecomeActive(back));
    }

    @ZMASWindowMethod(name = "didEnterBackground", event = true)
    public void appDidEnterBackground(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<Object> back) {
        LifeCycleManager.getInstance().setBecameBackgroundListener(() -> notifyDidEnterBackground(back));
    }

    /**
     * Static helper invoked by the foreground lambda; the event carries no payload, so null is
     * sent.
     */
    static void notifyDidBecomeActive(ZMASWindowApiCallBack back) {
        back.onCall(null);
    }

    /**
     * Counterpart for the background lambda, likewise sending null.
     */
    static void notifyDidEnterBackground(ZMASWindowApiCallBack back) {
        back.onCall(null);
    }
}
