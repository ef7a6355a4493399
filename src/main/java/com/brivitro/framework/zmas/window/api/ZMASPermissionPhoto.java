/*
 * Exposes the photo-album storage permissions to the window bridge as ZMPhotoPermission. A check
 * call answers at once with a ZMASPermissionResult whose status is the GRANTED or DENIED type
 * string. A request call passes the Activity and a ContactPhotoListener built from the callback to
 * PermissionManager. The public static onPermissionResult turns a granted boolean into that same
 * result.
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
 * 动态申请读取相册权限
 *
 */
@ZMASWindowApi(name = "ZMPhotoPermission")
public class ZMASPermissionPhoto {
    /**
     * The two storage permissions are checked and requested together as one set, in this order.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @ZMASWindowMethod(name = "request")
    public void applyPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The context must be an Activity or the cast throws. This method does not answer the
        // callback; only the listener holds it.
        PermissionManager.getInstance().request((Activity) request.getContext(), new ContactPhotoListener(callBack, 5), PERMISSIONS);
    }

    @ZMASWindowMethod(name = "check")
    public void checkPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        // The answer depends solely on PermissionManager.check over both entries and is delivered
        // synchronously.
        result.status = PermissionManager.getInstance().check((Activity) request.getContext(), PERMISSIONS) ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(result);
    }

    private static void deliverPermissionResult(ZMASWindowApiCallBack<ZMASPermissionResult> callBack, boolean isGranted) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = isGranted ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(result);
    }

    /**
     * The raw callback type lets outside callers reach the private builder, which maps true to
     * GRANTED and false to DENIED.
     */
    public static void onPermissionResult(ZMASWindowApiCallBack callBack, boolean isGranted) {
        deliverPermissionResult(callBack, isGranted);
    }
}
