/*
 * Exposes analytics ("cat") calls to a hosted window container under the name ZMCat. Each method
 * forwards request parameters to the framework-level ZMASCat static API and then answers the
 * callback with null. custom, event, page and track pass the parameters straight through and cast
 * the request context to Activity, so they need an Activity-backed context. monitor builds a
 * parameter map, maps the text level onto ErrorLevelEnum, reports it according to the container
 * type and also notifies any registered WindowCatListener.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.text.TextUtils;

import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.cat.ApplicationActivitySelfManager;
import com.brivitro.framework.zmas.window.api.cat.CatMonitorType;
import com.brivitro.framework.zmas.window.api.cat.WindowCatListener;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zmas.window.api.request.ZMASCatBean;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.HashMap;

@ZMASWindowApi(name = "ZMCat")
public class ZMASCat{
    @ZMASWindowMethod(name = "custom")
    public void customCat(ZMASWindowRequest<ZMASCatBean.Custom> request, ZMASWindowApiCallBack<Object> callBack) {
        // Empty strings fill the two middle arguments; only name and args come from the caller.
        com.brivitro.framework.zmas.ZMASCat.custom((Activity) request.getContext(), request.getParams().name, "", "", request.getParams().args);
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "event")
    public void eventCat(ZMASWindowRequest<ZMASCatBean.Event> request, ZMASWindowApiCallBack<Object> callBack) {
        // Unlike custom, the caller's page name is passed through here, while the third argument
        // is left empty.
        com.brivitro.framework.zmas.ZMASCat.event((Activity) request.getContext(), request.getParams().name, "", request.getParams().pageName, request.getParams().args);
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "monitor")
    public void monitorCat(ZMASWindowRequest<ZMASCatBean.Monitor> request, ZMASWindowApiCallBack<Object> callBack) {
        // A fresh map is built so that adding errorMsg does not change the caller's args map.
        HashMap<String, Object> params = new HashMap<>();
        if (request.getParams().args != null) {
            params.putAll(request.getParams().args);
        }
        // This runs after putAll, so a caller arg named errorMsg is overwritten by message.
        params.put("errorMsg", request.getParams().message);
        // The level stays null when it matches none of the three CatMonitorType values, for
        // example when it is absent or unknown, and null is then passed on.
        ErrorLevelEnum errorLevelEnum = null;
        if (TextUtils.equals(CatMonitorType.INFO.getValue(), request.getParams().level)) {
            errorLevelEnum = ErrorLevelEnum.INFO;
        } else if (TextUtils.equals(CatMonitorType.WARN.getValue(), request.getParams().level)) {
            errorLevelEnum = ErrorLevelEnum.WARN;
        } else if (TextUtils.equals(CatMonitorType.ERROR.getValue(), request.getParams().level)) {
            errorLevelEnum = ErrorLevelEnum.ERROR;
        }

        // Only web-app and RN containers report an error here; any other container type goes
        // straight to the listener step.
        if (ZMASWindow.checkContainerProtocol(request.getContext(), ZMASWindowType.WEBAPP)) {
            com.brivitro.framework.zmas.ZMASCat.webError(request.getParams().name, errorLevelEnum, params);
        } else if (ZMASWindow.checkContainerProtocol(request.getContext(), ZMASWindowType.RN)) {
            com.brivitro.framework.zmas.ZMASCat.rnError(request.getParams().name, errorLevelEnum, params);
        }
        // The listener is looked up per context. It gets the container type and the raw params
        // bean whether or not an error was reported above.
        WindowCatListener listener = ZMASWindowApiManager.getInstance().getWindowCatListener(request.getContext());
        if (listener != null) {
            listener.onMonitor(ZMASWindow.getContainerProtocolType(request.getContext()),request.getParams());
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "page")
    public void pageCat(ZMASWindowRequest<ZMASCatBean.Page> request, ZMASWindowApiCallBack<Object> callBack) {
        // Page info is stored against the Activity rather than sent at once.
        ApplicationActivitySelfManager.getInstance().putPageInfo((Activity) request.getContext(), request.getParams().name, request.getParams().args);
        callBack.onCall(null);
    }

    @ZMASWindowMethod(name = "track")
    public void trackCat(ZMASWindowRequest<ZMASCatBean.Track> request, ZMASWindowApiCallBack<Object> callBack) {
        com.brivitro.framework.zmas.ZMASCat.track((Activity) request.getContext(), request.getParams().type, request.getParams().name, request.getParams().module, "", request.getParams().args);
        callBack.onCall(null);
    }
}
