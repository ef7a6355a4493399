/*
 * Forwards the request params to ZRouter's callBack under a fixed method name; the back callback
 * is not called, so the caller gets no result through it.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.router.ZRouter;

@ZMASWindowApi(name = "ZMCall")
public class ZMASCall {
    /**
     * The same method name is handed to ZRouter on every call.
     */
    private static final String ROUTER_CALLBACK_METHOD = "__onCallback";

    @ZMASWindowMethod(name = "call")
    public void callLink(ZMASWindowRequest<Object> request, final ZMASWindowApiCallBack<Object> back) {
        ZRouter.callBack(ROUTER_CALLBACK_METHOD, request.getParams());
    }

}
