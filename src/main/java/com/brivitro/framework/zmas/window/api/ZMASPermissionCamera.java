/*
 * Offers request and check for the camera permission to window scripts. Unlike the other
 * permission classes, each call builds a fresh ZMASPermission bound to the calling Activity rather
 * than using a shared manager, so the context must be an Activity or the cast throws
 * ClassCastException. request answers later through grantResult; check answers at once.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermission;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermissionStatusType;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMCameraPermission")
public class ZMASPermissionCamera {

    private final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    @ZMASWindowMethod(name = "request")
    public void applyPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> back) {
        ZMASPermission permission = new ZMASPermission((Activity) request.getContext());
        // The permissions come before the callback here, the reverse of the
        // PermissionManager.request argument order.
        permission.request(PERMISSIONS, isGrant -> grantResult(back, isGrant));
    }

    @ZMASWindowMethod(name = "check")
    public void checkPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> back) {
        ZMASPermission permission = new ZMASPermission((Activity) request.getContext());
        // Reads the current grant state only; it does not prompt.
        boolean check = permission.check(PERMISSIONS);
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = check ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        back.onCall(result);
    }

    /**
     * Maps the boolean from the permission callback to a GRANTED or DENIED status and hands it to
     * the window callback.
     */
    static void grantResult(ZMASWindowApiCallBack back, boolean isGrant) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = isGrant ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        back.onCall(result);
    }
}
