/*
 * Reads appKey, type and an optional env from the route parameters, switches WebDebugManager on
 * with them, and confirms with a toast.
 */
package com.brivitro.framework.zmas.handler.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivitro.framework.zmas.debug.WebDebugManager;
import com.brivitro.router.RouterRequest;
import com.brivitro.router.ZTPRouterProtocol;

/**
 * Route https://zmas.brivitro.com/debug/index.html: turns on the web debugger for the
 * given appKey and type; a request without both is left alone.
 */
public class NetWorkDebuggerInterceptor implements ZTPRouterProtocol {

    @Override
    public void onHandler(Context context, RouterRequest routerRequest) {
        // A request with no parameters changes nothing and shows no toast.
        if (routerRequest == null || routerRequest.params == null) {
            return;
        }
        String appKey = routerRequest.params.get(WebDebugManager.WEB_SOCKET_APPKEY);
        String type = routerRequest.params.get(WebDebugManager.WEB_SOCKET_TYPE);
        // Both appKey and type must be non-empty; if either is missing, debugging is not switched
        // on.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(type)) {
            return;
        }
        // Debugging is switched on first, and the app key and type are set right after.
        WebDebugManager.getInstance().enable(true);
        WebDebugManager.getInstance().setDebugAppKey(appKey);
        WebDebugManager.getInstance().setDebugType(type);
        String env = routerRequest.params.get(WebDebugManager.WEB_SOCKET_ENV);
        // An empty env leaves whatever env the manager already holds.
        if (!TextUtils.isEmpty(env)) {
            WebDebugManager.getInstance().setDebugEnv(env);
        }
        Toast.makeText(context, "开启调试模式", Toast.LENGTH_SHORT).show();
    }
}
