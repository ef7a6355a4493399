/*
 * Takes a photo or video for the request and returns its media details. show asks for camera and
 * storage permissions. handlePermissionResult then either reports a rejection or starts
 * CameraLauncher. The launcher's result path goes to a new thread that waits 300 ms, looks up the
 * file through MediaInfoUtil, and posts the result to the main thread through mHandler, where
 * deliverResult calls the callback.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.photo.take.CameraType;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermission;
import com.brivitro.framework.zmas.window.api.photo.MediaInfoUtil;
import com.brivitro.framework.zmas.window.api.photo.PhotoInfoBean;
import com.brivitro.framework.zmas.window.api.photo.VideoInfoBean;
import com.brivitro.framework.zmas.window.api.request.ZMASCameraBean;
import com.brivitro.framework.zmas.window.api.response.ZMASCameraResult;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import camera2.CameraLauncher;

@ZMASWindowApi(name = "ZMCamera")
public class ZMASCamera {
    /**
     * Bound to the main looper, so results reach the callback on the main thread whatever thread
     * built this object.
     */
    private final Handler mHandler;

    public ZMASCamera() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @ZMASWindowMethod(name = "call")
    public void show(ZMASWindowRequest<ZMASCameraBean> request, ZMASWindowApiCallBack<ZMASCameraResult> back) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        ZMASPermission permission = new ZMASPermission((Activity) request.getContext());
        permission.request(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, isGranted -> handlePermissionResult(back, request, isGranted));
    }

    void handlePermissionResult(ZMASWindowApiCallBack<ZMASCameraResult> back, ZMASWindowRequest<ZMASCameraBean> request, boolean isGranted) {
        if (!isGranted) {
            // A rejection ends the call through onError; onCall is never reached on this path.
            back.onError(ZMASError.exception(ZMASExceptionType.PERMISSION_REJECT));
        } else {
            // type 1 表示录像，其余为拍照
            CameraType type = request.getParams().type == 1 ? CameraType.VIDEO : CameraType.IMAGE;
            CameraLauncher launcher = new CameraLauncher((Activity) request.getContext());
            launcher.setCameraType(type);
            launcher.setCameraResultListener(path -> startQueryThread(request, back, path));
            launcher.capture();
        }
    }

    void startQueryThread(ZMASWindowRequest<ZMASCameraBean> request, ZMASWindowApiCallBack<ZMASCameraResult> back, String path) {
        // The wait and the lookup run off the main thread.
        new Thread(() -> postDelayedResult(request, path, back)).start();
    }

    public void postDelayedResult(ZMASWindowRequest<ZMASCameraBean> request, String path, ZMASWindowApiCallBack<ZMASCameraResult> back) {
        try {
            // Pauses before querying the path; an interrupt is only printed, and the query still
            // runs.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            ZMASCameraResult cameraResult = new ZMASCameraResult();
            PhotoInfoBean photoInfoBean = MediaInfoUtil.queryInfoByPath(request.getContext(), path);
            // An unknown path leaves the result's fields as constructed, and that result is still
            // delivered through onCall.
            if (photoInfoBean != null) {
                cameraResult.imagePath = photoInfoBean.path;
                cameraResult.type = photoInfoBean.type;
                cameraResult.size = photoInfoBean.size;
                // Video entries add the video path and duration on top of the shared path, type
                // and size.
                if (photoInfoBean instanceof VideoInfoBean) {
                    cameraResult.videoPath = ((VideoInfoBean) photoInfoBean).videoPath;
                    cameraResult.duration = ((VideoInfoBean) photoInfoBean).duration;
                }
            }
            mHandler.post(() -> deliverResult(back, cameraResult));
        }
    }

    static void deliverResult(ZMASWindowApiCallBack<ZMASCameraResult> back, ZMASCameraResult cameraResult) {
        back.onCall(cameraResult);
    }
}
