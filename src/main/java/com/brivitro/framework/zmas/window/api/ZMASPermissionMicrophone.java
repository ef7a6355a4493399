/*
 * Exposes the microphone permission to the window bridge as ZMMicrophonePermission. A check call
 * answers at once with a ZMASPermissionResult whose status is the GRANTED or DENIED type string. A
 * request call hands the Activity and a PickerLifecycleListener holding the callback to
 * PermissionManager. The public static onPermissionResult turns a granted boolean into the same
 * kind of result.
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
 * 动态申请麦克风权限
 *
 */
@ZMASWindowApi(name = "ZMMicrophonePermission")
public class ZMASPermissionMicrophone {
    /**
     * One array is shared by request and check, so both ask about the same single permission.
     */
    private final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    @ZMASWindowMethod(name = "request")
    public void applyPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The request context is cast to Activity, so a non-Activity context throws
        // ClassCastException here. This method never calls callBack itself; any reply goes through
        // the listener.
        PermissionManager.getInstance().request((Activity) request.getContext(), new PickerLifecycleListener(callBack, 4), PERMISSIONS);
    }

    @ZMASWindowMethod(name = "check")
    public void checkPermission(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        // A true from PermissionManager.check maps to GRANTED and false to DENIED. No dialog is
        // involved, and the callback fires before this method returns.
        result.status = PermissionManager.getInstance().check((Activity) request.getContext(), PERMISSIONS) ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(result);
    }

    private static void deliverPermissionResult(ZMASWindowApiCallBack<ZMASPermissionResult> callBack, boolean isGranted) {
        ZMASPermissionResult result = new ZMASPermissionResult();
        result.status = isGranted ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(result);
    }

    /**
     * The raw-typed parameter lets callers outside this class pass any ZMASWindowApiCallBack; it
     * is forwarded unchanged to deliverPermissionResult.
     */
    public static void onPermissionResult(ZMASWindowApiCallBack callBack, boolean isGranted) {
        deliverPermissionResult(callBack, isGranted);
    }
}
