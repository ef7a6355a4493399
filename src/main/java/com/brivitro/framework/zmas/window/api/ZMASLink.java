/*
 * Opens routed URLs for the ZMLink window API and then closes a number of pages from the current
 * Activity through ZMASLinkManager. openWithCallback also registers the window callback with
 * ZMASLinkManager as a listener tied to that Activity.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.link.ZMASLinkManager;
import com.brivitro.framework.zmas.window.api.request.ZMASLinkBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;

/**
 * 统一LINK路由跳转
 */
@ZMASWindowApi(name = "ZMLink")
public class ZMASLink {

    private final String ROUTER_CALLBACK_METHOD = "onWindowCallback";

    @ZMASWindowMethod(name = "open")
    public void openLink(ZMASWindowRequest<ZMASLinkBean.Open> request, ZMASWindowApiCallBack<Object> callBack) {
        // The caller's nativeParams go to the router as client params.
        ZRouterClient client = new ZRouterClient.Builder()
                .params(request.getParams().nativeParams)
                .build();
        // Pages are finished only when openUrl reports success; a failed open leaves the current
        // pages and the callback untouched.
        if (ZRouter.openUrl(request.getParams().url, client)) {
            // closeNumber goes to ZMASLinkManager, which decides how many pages to finish from
            // this Activity.
            ZMASLinkManager.getInstance().finish((Activity) request.getContext(), request.getParams().closeNumber);
        }
    }

    @ZMASWindowMethod(name = "openWithCallback", event = true)
    public void openLinkWithCallback(ZMASWindowRequest<ZMASLinkBean.OpenWithCallback> request, ZMASWindowApiCallBack<Object> callBack) {
        ZRouterClient client = new ZRouterClient.Builder()
                .params(request.getParams().nativeParams)
                .build();
        if (ZRouter.openUrl(request.getParams().url, client)) {
            // The listener is registered before any pages are closed, against the same Activity
            // later passed to finish. It forwards whatever value the manager delivers to the
            // window callback.
            ZMASLinkManager.getInstance().addListener((Activity) request.getContext(), callBack::onCall);
            ZMASLinkManager.getInstance().finish((Activity) request.getContext(), request.getParams().closeNumber);
        }
    }
}
