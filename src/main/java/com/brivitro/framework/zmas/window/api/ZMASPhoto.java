/*
 * Opens a media selector for the bridge name ZMPhoto. The show call requests the two storage
 * permissions through PermissionRequester, passing a PhotoSelectCallback that holds this instance,
 * the callback and the request. handlePermissionResult either rejects on denial, or copies the
 * request parameters into the shared PhotoConfigHolder config and opens the selector.
 * loadMediaInfoAsync queries media info for the chosen paths on a worker thread and posts a
 * PhotoResultTask to mHandler. The public static methods forward to private ones so that code
 * outside the class can reach them.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.photo.type.ErrorType;
import com.brivitro.framework.photo.type.ImageSwitchType;
import com.brivitro.framework.photo.type.MediaSelectType;
import com.brivitro.framework.zmas.cat.db.TrackUploadCallback;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.photo.MediaInfoUtil;
import com.brivitro.framework.zmas.window.api.request.ZMASPhotoBean;
import com.brivitro.framework.zmas.window.api.response.ZMASPhotoResult;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import app.bridge.handler.PhotoSelectCallback;
import listener.ChildTypeClickListener;
import photo.PhotoConfigHolder;
import app.picker2.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 *
 */
@ZMASWindowApi(name = "ZMPhoto")
public class ZMASPhoto {

    /**
     * This handler is bound to the main looper, so the result built on the worker thread in
     * startLoadThread is handed back on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @ZMASWindowMethod(name = "show")
    public void showPhoto(ZMASWindowRequest<ZMASPhotoBean> request, ZMASWindowApiCallBack<ZMASPhotoResult> callBack) {
        // The context must be an Activity. No selector opens in this method;
        // handlePermissionResult is the code that opens it.
        PermissionRequester.instance.requestPermissions((Activity) request.getContext(), new PhotoSelectCallback(this,callBack, request),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE);

    }


    /**
     * Returns false for every ErrorType, so isRetryableError never reports an error as retryable.
     */
    private static boolean checkRetryable(ErrorType error) {
        return false;
    }

    /**
     * 发送执行结果
     *
     * @param callBack 回调
     * @param result   结果
     */
    private static void sendResult(ZMASWindowApiCallBack<ZMASPhotoResult> callBack, ZMASPhotoResult result) {
        callBack.onCall(result);
    }

    /**
     *  发送执行结果
     */
    public static void deliverResult(ZMASWindowApiCallBack callBack, ZMASPhotoResult result) {
        sendResult(callBack, result);
    }

    public static boolean isRetryableError(ErrorType error) {
        return checkRetryable(error);
    }

    /**
     * 执行显示图片选择器
     */
    public static void showPhotoAfterPermission(ZMASPhoto photo, ZMASWindowApiCallBack callBack, ZMASWindowRequest request, boolean result) {
        photo.handlePermissionResult(callBack, request, result);
    }

    /**
     * 处理权限申请结果，通过后打开图片选择器
     */
    private void handlePermissionResult(ZMASWindowApiCallBack<ZMASPhotoResult> callBack, ZMASWindowRequest<ZMASPhotoBean> request, boolean result) {
        // A denied permission ends with onError PERMISSION_REJECT and leaves the shared config
        // untouched.
        if (!result) {
            callBack.onError(ZMASError.exception(ZMASExceptionType.PERMISSION_REJECT));
            return;
        }
        // Only switchType 0 means single selection; any other value means multi. For mediaType, 1
        // is photo, 2 is video, and anything else is all media.
        ImageSwitchType switchType = request.getParams().switchType == 0 ?  ImageSwitchType.SINGLE : ImageSwitchType.MULTI;
        MediaSelectType mediaType = request.getParams().mediaType == 1 ? MediaSelectType.PHOTO : (request.getParams().mediaType == 2 ? MediaSelectType.VIDEO : MediaSelectType.ALL);
        // Counts that are zero or negative fall back to 9, so 0 gives 9 and 3 gives 3. A null
        // preview or originalDrawing defaults to true, and a non-positive fileMaxSize becomes
        // Integer.MAX_VALUE, which puts no practical cap on size.
        int selectCount = request.getParams().selectCount <= 0 ? 9 : request.getParams().selectCount;
        boolean preview = request.getParams().preview!=null?request.getParams().preview:true;
        boolean originalDrawing = request.getParams().originalDrawing!=null?request.getParams().originalDrawing:true;
        int fileMaxSize = request.getParams().fileMaxSize<=0?Integer.MAX_VALUE:request.getParams().fileMaxSize;

        // The config belongs to a shared singleton. Each call overwrites every field set below, so
        // these values from an earlier request do not carry over.
        PhotoConfigHolder instance = PhotoConfigHolder.getInstance();
        instance.config.imageSwitchType = switchType;
        instance.config.mediaSelectType = mediaType;
        instance.config.maxCount = selectCount;
        instance.config.originalDrawing = originalDrawing;
        // The preview flag is stored into showCamera.
        instance.config.showCamera = preview;
        instance.config.maxSelectSize = fileMaxSize;
        // The ChildTypeClickListener is given this instance, the request and the callback, and is
        // stored as the imageLoader.
        instance.config.imageLoader = new ChildTypeClickListener(this,request,callBack);
        instance.config.photoLoader = TrackUploadCallback.INSTANCE;

        instance.openSelector((Activity) request.getContext());
    }

    private void startLoadThread(final ZMASWindowRequest request, final ZMASWindowApiCallBack<ZMASPhotoResult> callBack, final List<String> paths, final boolean original) {
        // Each call starts a new thread. Paths are queried one at a time in list order, so the
        // result list keeps the order of paths and has one entry per path, duplicates included.
        new Thread(() -> {
            ZMASPhotoResult result = new ZMASPhotoResult();
            List infos = new ArrayList<>();
            for (String path : paths) {
                infos.add(MediaInfoUtil.queryInfoByPath(request.getContext(), path));
            }
            result.results = infos;
            // The original flag is passed through unchanged as artwork.
            result.artwork = original;//是否原图像

            // Posting through mHandler runs PhotoResultTask on the main thread, not on this worker
            // thread.
            mHandler.post(new PhotoResultTask(callBack, result));
        }).start();
    }

    /**
     * 根据路径异步加载媒体信息
     */
    public static void loadMediaInfoAsync(ZMASPhoto photo, final ZMASWindowRequest request, final ZMASWindowApiCallBack callBack, final List paths, final boolean original) {
        photo.startLoadThread(request, callBack, paths, original);
    }
}
