/*
 * Generates a QR code image for the bridge name ZMQRCode. The create call first asks
 * PermissionRequester for write-storage permission, and all of its work runs inside the grant
 * lambda. On grant it chooses a size, checks the text, builds the bitmap with
 * ZMASScan.buildQRCodeBitmap and saves it with BitmapUtils.saveImage under the qrcode tag. It
 * returns the absolute file path, and each failure path ends in a single onError call instead.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivitro.framework.zmas.ZMASScan;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASQRCodeBean;
import com.brivitro.framework.zmas.window.api.response.ZMASQRCodeResult;
import com.brivitro.framework.zmas.window.api.util.BitmapUtils;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASErrorCode;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.io.File;

import app.picker2.PermissionRequester;

/**
 * 二维码生成
 *
 */
@ZMASWindowApi(name = "ZMQRCode")
public class ZMASQRCode {
    /**
     * This tag is passed to BitmapUtils.saveImage when the QR bitmap is stored.
     */
    private static final String PHOTO_TAG ="qrcode";
    /**
     * These are the message texts returned through onError for empty input and for a failed image
     * build or save.
     */
    private static final String CONTENT_EMPTY ="生成内容为空";
    private static final String BITMAP_ERROR ="图片生成异常";

    @ZMASWindowMethod(name = "create")
    public void createQRCode(ZMASWindowRequest<ZMASQRCodeBean.CreateItem> request, ZMASWindowApiCallBack<ZMASQRCodeResult.Create> callBack) {
        // Every outcome, success or error, is reported from inside this lambda and never from
        // createQRCode itself.
        PermissionRequester.instance.requestPermissions((Activity) request.getContext(), isGranted -> {
            if(!isGranted){
                // A denial is reported with the QRCODE error code and PERMISSION_REJECT, while the
                // later errors carry plain message strings.
                callBack.onError(ZMASError.exception(ZMASErrorCode.QRCODE,ZMASExceptionType.PERMISSION_REJECT));
                return;
            }
            // The default size of 100 applies whenever the requested size is zero or negative, so
            // -5 gives 100 and 300 gives 300.
            int size = 100;
            if(request.getParams().size > 0){
                size=request.getParams().size;
            }

            // Text is validated only after permission is granted; TextUtils.isEmpty rejects both
            // null and zero-length text.
            if (TextUtils.isEmpty(request.getParams().text)) {
                callBack.onError(ZMASError.exception(CONTENT_EMPTY));
                return;
            }

            Bitmap bitmap =  ZMASScan.buildQRCodeBitmap(request.getParams().text,size);
            if(bitmap != null){
                File imageFile = BitmapUtils.saveImage(bitmap,PHOTO_TAG);
                // A returned file that does not exist on disk is reported with the same image
                // error message as a null bitmap.
                if (!imageFile.exists()){
                    callBack.onError(ZMASError.exception(BITMAP_ERROR));
                    return;
                }

                ZMASQRCodeResult.Create result = new ZMASQRCodeResult.Create();
                result.path  = imageFile.getAbsolutePath();
                callBack.onCall(result);
            }else{
                // A null bitmap from the builder yields BITMAP_ERROR, and no file is written.
                callBack.onError(ZMASError.exception(BITMAP_ERROR));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
