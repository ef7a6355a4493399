/*
 * Offers request and check for reading contacts to window scripts through the shared
 * PermissionManager. request is asynchronous: the manager's boolean reaches grantResult, which
 * turns it into a status and answers the window callback. check reads the current state and
 * answers at once with the same status values. The request context must be an Activity, or the
 * cast throws ClassCastException.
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

@ZMASWindowApi(name = "ZMContactPermission")
public class ZMASPermissionContact {

    /**
     * Only read access is covered; the write-contacts permission is not part of this set.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    @ZMASWindowMethod(name = "request")
    public void applyPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> back) {
        PermissionManager manager = PermissionManager.getInstance();
        manager.request((Activity) request.getContext(), isGrant -> grantResult(back, isGrant), PERMISSIONS);
    }

    @ZMASWindowMethod(name = "check")
    public void checkPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> back) {
        PermissionManager manager = PermissionManager.getInstance();
        // Synchronous state read; no prompt is shown.
        boolean check = manager.check((Activity) request.getContext(), PERMISSIONS);
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = check ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        back.onCall(result);
    }

    /**
     * true maps to GRANTED and false to DENIED; there is no third status.
     */
    static void grantResult(ZMASWindowApiCallBack back, boolean isGrant) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = isGrant ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        back.onCall(result);
    }
}
