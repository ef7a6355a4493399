/*
 * Returns a snapshot of the host app's version name, version code, app name and package name, each
 * read through AppUtils from the request's context; the request params are not used.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.response.ZMASAppInfoResult;
import com.brivitro.framework.zmas.window.api.util.AppUtils;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMApp")
public class ZMASApp {

    @ZMASWindowMethod(name = "info")
    public ZMASAppInfoResult appInfo(ZMASWindowRequest<Object> request) {
        ZMASAppInfoResult result = new ZMASAppInfoResult();
        result.version = AppUtils.getVersionName(request.getContext());
        result.buildVersion = AppUtils.getVersionCode(request.getContext());
        result.name = AppUtils.getAppName(request.getContext());
        result.bundleId = AppUtils.getPackageName(request.getContext());
        return result;
    }

}
