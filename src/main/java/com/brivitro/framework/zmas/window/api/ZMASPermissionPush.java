/*
 * Exposes a permission pair to the window bridge as ZMPushPermission. A check call answers at once
 * with a ZMASPermissionResult carrying the GRANTED or DENIED type string. A request call hands the
 * Activity and a MultiActionListener wrapping the callback to PermissionManager. The public static
 * onPermissionResult converts a granted boolean into that same result.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.PermissionManager;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermissionStatusType;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * 动态申请消息推送权限
 *
 */
@ZMASWindowApi(name = "ZMPushPermission")
public class ZMASPermissionPush {
    /**
     * This array is used by both check and request, so the two ask about storage read and
     * phone-state read together.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @ZMASWindowMethod(name = "request")
    public void applyPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The Activity cast throws for any other context type. The callback is only stored in the
        // listener here and is not called by this method.
        PermissionManager.getInstance().request((Activity) request.getContext(), new MultiActionListener(callBack, 5), PERMISSIONS);
    }

    @ZMASWindowMethod(name = "check")
    public void checkPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        // True from PermissionManager.check becomes GRANTED and false becomes DENIED; the reply is
        // synchronous.
        result.status = PermissionManager.getInstance().check((Activity) request.getContext(), PERMISSIONS) ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(result);
    }

    private static void deliverPermissionResult(ZMASWindowApiCallBack<ZMASPermissionResult> callBack, boolean isGranted) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = isGranted ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(result);
    }

    /**
     * Entry point for code outside the class; it forwards the raw-typed callback and flag to
     * deliverPermissionResult.
     */
    public static void onPermissionResult(ZMASWindowApiCallBack callBack, boolean isGranted) {
        deliverPermissionResult(callBack, isGranted);
    }
}
