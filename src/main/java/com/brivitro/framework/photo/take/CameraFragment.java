/*
 * Receives the result of a camera capture started with request code 1. On success it takes the
 * output path, asks the media scanner to index that file and hands the path to captureCallback.
 * Whoever starts the capture must set outputFile (API 24 and up) or outputUri (below 24)
 * beforehand.
 */
package com.brivitro.framework.photo.take;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.Nullable;

import camera2.CaptureCallback;

import java.io.File;

/**
 * 相机拍照界面
 */

public class CameraFragment extends Fragment {
    public CameraType cameraType = CameraType.IMAGE;
    public String tempPath;
    public String saveDir;
    public Uri outputUri;
    public File outputFile;
    public String fileProviderAuthority;
    public CaptureCallback captureCallback;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = String.valueOf(outputFile);
            } else {
                path = outputUri.getEncodedPath();
            }
            // The scan request is sent before the callback runs, so the new file is announced to
            // the media index first.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            if (captureCallback != null) {
                captureCallback.onCaptured(path);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the output fields and callback survive until
        // the result arrives.
        setRetainInstance(true);
        saveDir = Environment.getExternalStorageDirectory()
                + File.separator + "Pictures"
                + File.separator + "ZMAS";
    }
}
