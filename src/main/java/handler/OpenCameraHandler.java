/*
 * Bridge handler for openCamera. invoke stores the callback and starts the system capture intent.
 * onActivityResult then saves the bitmap returned in the "data" extra as a JPEG in the cache dir
 * and answers with the file's path.
 */
package handler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.bridge.handler.AbstractBridgeHandler;
import webapp.BridgeCallback;

/**
 * Bridge call openCamera.
 */
public class OpenCameraHandler extends AbstractBridgeHandler<Object, Object> {

    public OpenCameraHandler() {
        // The inherited request code links the activity result back to this handler;
        // SelectFileHandler uses 11201.
        requestCode = 11202;
    }

    @Override
    public void invoke(Object data, BridgeCallback callback) {
        this.callback = callback;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // A result that arrives when no callback was stored, because invoke never ran, is ignored.
        if (callback == null) {
            return;
        }
        // A cancelled capture, missing intent data and a missing bitmap extra all fail with code
        // 1008.
        Bitmap photo = resultCode == Activity.RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo == null) {
            callback.respond(response.onFail("1008", "用户取消操作"));
            return;
        }
        // The millisecond timestamp gives each capture its own file name. Compression uses JPEG
        // quality 90, and a write error also answers 1008.
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Map<String, Object> result = new HashMap<>();
            result.put("path", file.getAbsolutePath());
            callback.respond(response.onSuccess(result));
        } catch (Exception e) {
            callback.respond(response.onFail("1008", e.getMessage()));
        }
    }

    @Override
    public String getName() {
        return "openCamera";
    }
}
