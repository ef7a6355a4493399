/*
 * Answers window requests for the device position under the name ZMLocation. The get method asks
 * PermissionRequester for coarse location on the request's Activity and passes a
 * PhotoSelectCallback that holds this instance, the reply callback and the request.
 * onPermissionResult is the public static hook that feeds a permission outcome into
 * handlePermissionResult. If permission is granted, GPSManager is asked for a fix, and the reply
 * is either a ZMASLocationResult with latitude and longitude or a ZMASError with the LOCATION
 * code. If permission is refused, the reply is a PERMISSION_REJECT error.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import app.bridge.handler.PhotoSelectCallback;
import app.picker2.PermissionRequester;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.location.GPSListener;
import com.brivitro.framework.zmas.window.api.location.GPSManager;
import com.brivitro.framework.zmas.window.api.response.ZMASLocationResult;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * 设备类，获取定位信息
 */
@ZMASWindowApi(name = "ZMLocation")
public class ZMASLocation {

    /**
     * 处理定位权限结果
     */
    private void handlePermissionResult(ZMASWindowApiCallBack ApiCallBack, ZMASWindowRequest request, boolean result) {
        // Only a granted permission starts the GPS request, so a refusal never touches GPSManager.
        if (result) {
            GPSManager.getInstance().call(request.getContext(), new GPSListener() {
                @Override
                public void onObtainedGPS(double latitude, double longitude) {
                    ZMASLocationResult response = new ZMASLocationResult();
                    response.latitude = latitude;
                    response.longitude = longitude;
                    ApiCallBack.onCall(response);
                }

                @Override
                public void onFail(Throwable e) {
                    // A null throwable gives a null message, and the concatenation below then
                    // turns it into the text "null".
                    String msg = e != null ? e.getMessage() : null;
                    ZMASError error = new ZMASError();
                    error.code = ZMASErrorCode.LOCATION.getValue();
                    // A missing class means the native location support is not present, so the
                    // reply gets a fixed explanatory message instead of the exception text.
                    if (e instanceof ClassNotFoundException) {
                        error.message = "定位失败，原生需要支持定位能力";
                    } else {
                        error.message = "" + msg;
                    }
                    ApiCallBack.onError(error);
                }
            });
        } else {
            ApiCallBack.onError(ZMASError.exception(ZMASErrorCode.LOCATION, ZMASExceptionType.PERMISSION_REJECT));
        }
    }

    /**
     * 获取定位信息
     */
    @ZMASWindowMethod(name = "get")
    public void showLoading(ZMASWindowRequest<Object> request, ZMASWindowApiCallBack<ZMASLocationResult> ApiCallBack) {
        // The context is cast to Activity, so a request whose context is not an Activity throws
        // ClassCastException before any permission is asked.
        PermissionRequester.instance.requestPermissions((Activity) request.getContext(), new PhotoSelectCallback(this, ApiCallBack, request), "android.permission.ACCESS_COARSE_LOCATION");
    }

    public static void onPermissionResult(ZMASLocation location, ZMASWindowApiCallBack ApiCallBack, ZMASWindowRequest request, boolean result) {
        location.handlePermissionResult(ApiCallBack, request, result);
    }
}
