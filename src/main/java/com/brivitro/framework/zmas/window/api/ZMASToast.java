/*
 * Shows a toast built from the request's title, duration and type, then answers the callback with
 * null.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.text.TextUtils;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASToastBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMToast")
public class ZMASToast {

    private static final String SUCCESS = "success";
    private static final String ERROR = "error";

    @ZMASWindowMethod(name = "show")
    public void showToast(ZMASWindowRequest<ZMASToastBean> request, ZMASWindowApiCallBack<Object> callBack) {
        // -1 stays as the icon when type is neither "success" nor "error", including when it is
        // null, since TextUtils.equals compares nulls without throwing.
        int resId = -1;
        if (TextUtils.equals(SUCCESS, request.getParams().type)) {
            resId = R.mipmap.icon_zmas_toast_success;
        }
        if (TextUtils.equals(ERROR, request.getParams().type)) {
            resId = R.mipmap.icon_zmas_toast_error;
        }
        // The request context must be an Activity, or this cast throws ClassCastException before
        // the toast or the callback runs.
        new com.brivitro.framework.zmas.window.api.toast.ZMASToast((Activity) request.getContext()).setMessage(request.getParams().title).setIcon(resId).setDuration(request.getParams().duration).show();
        callBack.onCall(null);
    }

}
