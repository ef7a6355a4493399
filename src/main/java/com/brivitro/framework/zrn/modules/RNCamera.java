/*
 * Opens the system camera for a photo or video once the CAMERA permission is granted, then reports
 * the captured file to JavaScript. showCamera stores the output path and the callback in fields.
 * The activity-result listener registered in the constructor later reads them, processes the file
 * and invokes the stored callback. So each capture must start through showCamera before its result
 * arrives, and a newer call replaces the stored path and callback.
 */
package com.brivitro.framework.zrn.modules;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.thread.RNWorkThread;
import com.brivitro.framework.zrn.utils.CameraUtil;
import com.brivitro.framework.zrn.utils.RNUtil;

import app.picker2.PermissionRequester;
import app.util2.AppContext;

/**
 * Description: 拍照和录像
 */
public class RNCamera extends LegoRNJavaModule {

  /**
   * Request codes passed to CameraUtil and matched in onActivityResult. Results with any other
   * code are ignored here.
   */
  public static final int TAKE_PHOTO = 1001;
  public static final int TAKE_VIDEO = 1002;

  private String mOutputPath;
  @Nullable
  private Callback mShowCameraCallback;

  public RNCamera(ReactApplicationContext reactContext) {
    super(reactContext);
    reactContext.addActivityEventListener(new ActivityEventListener() {
      @Override
      public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed captures are dropped, and the callback is not invoked for them.
        if (resultCode == Activity.RESULT_OK) {
          String intentStr = (intent != null ? intent.toString() : "");
          LRNLog.d("RNCamera, onActivityResult intent=" + intentStr);

          switch (requestCode) {
            case TAKE_PHOTO:
              onTakePhoto();
              break;

            case TAKE_VIDEO:
              onTakeVideo();
              break;
            default:
              break;
          }
        }
      }

      @Override
      public void onNewIntent(Intent intent) {

      }
    });
  }

  @NonNull
  @Override
  public String getName() {
    return ModuleNameConstants.CAMERA;
  }

  private void onTakePhoto() {
    // The returned path replaces the stored one, so imagePath and size describe the file
    // amendRotatePhoto returns.
    mOutputPath = CameraUtil.amendRotatePhoto(mOutputPath);

    WritableMap writableMap = Arguments.createMap();
    // type 1 marks a photo and 0 a video, matching the map built in onTakeVideo.
    writableMap.putInt("type", 1);
    writableMap.putString("imagePath", mOutputPath);
    writableMap.putDouble("size", RNUtil.getFileSize(mOutputPath));

    if (null != mShowCameraCallback) {
      mShowCameraCallback.invoke(writableMap);
    }
  }

  private void onTakeVideo() {
    // Reading the duration and size and extracting the thumbnail all touch the file, so they run
    // on the worker thread; only the callback call goes back to the UI thread.
    RNWorkThread.getInstance().run(new Runnable() {
      @Override
      public void run() {
        final WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("type", 0);
        writableMap.putString("videoPath", mOutputPath);
        writableMap.putDouble("duration", RNUtil.getDuration(mOutputPath));
        writableMap.putDouble("size", RNUtil.getFileSize(mOutputPath));
        Bitmap thumbBitmap = RNUtil.getVideoThumb(mOutputPath);
        // imagePath is present only when a thumbnail could be extracted; otherwise the map holds
        // type, videoPath, duration and size.
        if (thumbBitmap != null) {
          String thumbOutPutPath = CameraUtil.createVideoThumbOutputPath(AppContext.application);
          String thumbFilePath = CameraUtil.saveImage(thumbBitmap, thumbOutPutPath);
          writableMap.putString("imagePath", thumbFilePath);
        }

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (null != mShowCameraCallback) {
              mShowCameraCallback.invoke(writableMap);
            }
          }
        });
      }
    });
  }

  @ReactMethod
  public void showCamera(final String type, final Callback callback) {
    LRNLog.d("RNPhotos, showCamera type=" + type);
    if (getCurrentActivity() == null) {
      return;
    }
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        PermissionRequester.instance.requestPermissions(getCurrentActivity(), new PermissionRequester.PermissionResultListener() {
          @Override
          public void onPermissionResult(boolean success) {
            if (success) {
              // The callback is stored only after permission is granted. On denial nothing is
              // invoked, and any earlier callback stays stored.
              mShowCameraCallback = callback;
              if (TextUtils.equals("photo", type)) {
                mOutputPath = CameraUtil.createTakePhotoOutputPath();
                CameraUtil.takePhoto(getCurrentActivity(), mOutputPath, TAKE_PHOTO);
              } else if (TextUtils.equals("video", type)) {
                mOutputPath = CameraUtil.createTakeVideoOutputPath();
                CameraUtil.takeVideo(getCurrentActivity(), mOutputPath, TAKE_VIDEO);
              } else if (TextUtils.equals("camera", type)) {
                // 拍照与视频录制二合一
                Toast.makeText(getCurrentActivity(), "暂不支持camera类型拍照和视频录制二合一", Toast.LENGTH_SHORT).show();
              }
            }
          }
        }, Manifest.permission.CAMERA);

      }
    });

  }
}
