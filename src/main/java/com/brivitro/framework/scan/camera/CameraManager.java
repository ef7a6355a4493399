/*
 * Owns one camera handle for a scanning screen. openDriver opens and configures the camera and
 * attaches the preview surface. requestPreviewFrame asks for single frames, which are delivered
 * through the shared CameraPreviewState. The framing-rect methods compute a centered scan window
 * in screen pixels. All public methods lock on the instance, and the framing size depends on the
 * screen resolution loaded during the first openDriver call.
 */
package com.brivitro.framework.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import camera.CameraOpener;

import camerasupport.AutoFocusManager;
import camerasupport.CameraConfigurationManager;
import camerasupport.CameraPreviewState;

import opencamera.CameraHolder;

import java.io.IOException;

public final class CameraManager {
  private static final String TAG = "a";
  public final Context context;
  public final CameraConfigurationManager configManager;
  public CameraHolder camera;
  public AutoFocusManager autoFocusManager;
  /**
   * Set to true on the first openDriver call; from then on setManualFramingRect applies sizes
   * directly instead of storing them.
   */
  public boolean initialized;
  public boolean previewing;
  public Rect framingRect;
  public Rect framingRectInPreview;
  public final CameraPreviewState previewCallbackHandler;
  public int requestedCameraId;
  /**
   * Holds a manual framing size that setManualFramingRect received before initialization;
   * openDriver applies it once and then resets both values to 0.
   */
  public int requestedFramingRectWidth;
  public int requestedFramingRectHeight;
  

  public CameraManager(Context context,int cameraId) {
    this.context = context;
    requestedCameraId = cameraId;
    this.configManager = new CameraConfigurationManager(context);
    previewCallbackHandler = new CameraPreviewState(configManager);
  }
  
  
  public synchronized void openDriver(SurfaceHolder holder) throws IOException {
    CameraHolder theCamera = camera;
    if (theCamera == null) {
      // requestedCameraId is not passed here; it only changes the framing shape in getFramingRect.
      // A null result is turned into an IOException.
      theCamera = CameraOpener.openCamera(-1);
      if (theCamera == null) {
        throw new IOException("Camera.open() failed to return object from driver");
      }
      camera = theCamera;
    }
    if (!initialized) {
      initialized = true;
      configManager.initFromCameraParameters(theCamera);
      if (requestedFramingRectWidth > 0 && requestedFramingRectHeight > 0) {
        setManualFramingRect(requestedFramingRectWidth, requestedFramingRectHeight);
        requestedFramingRectWidth = 0;
        requestedFramingRectHeight = 0;
      }
    }

    Camera cameraObject = (Camera)theCamera.value;
    Camera.Parameters parameters = cameraObject.getParameters();
    // The parameters are flattened before configuring so that, if the camera rejects the new ones,
    // the originals can be restored and a safe-mode setup retried; without a saved copy, no retry
    // happens.
    String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily
    try {
      configManager.setDesiredCameraParameters(theCamera, false);
    } catch (RuntimeException re) {
      Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
      Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
      // Reset:
      if (parametersFlattened != null) {
        parameters = cameraObject.getParameters();
        parameters.unflatten(parametersFlattened);
        try {
          cameraObject.setParameters(parameters);
          // The second attempt passes true for safe mode; if it also throws, the restored
          // parameters stay and only a warning is logged.
          configManager.setDesiredCameraParameters(theCamera, true);
        } catch (RuntimeException re2) {
          // Well, darn. Give up
          Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
        }
      }
    }
    // Runs whether or not configuration succeeded, and may throw IOException to the caller.
    cameraObject.setPreviewDisplay(holder);

  }

  public synchronized void requestPreviewFrame(Handler handler, int message) {
    CameraHolder theCamera = camera;
    // previewing is a public flag that this class never sets, so callers must set it or no frame
    // is requested; the callback is one-shot, so each frame needs a new call, and each call
    // overwrites the handler and message on the shared state.
    if (theCamera != null && previewing) {
      previewCallbackHandler.previewHandler = handler;
      previewCallbackHandler.previewMessage = message;
      ((Camera) theCamera.value).setOneShotPreviewCallback(previewCallbackHandler);
    }
  }

  public synchronized Rect getFramingRect(int width, int height) {
    // The computed rect is cached, but the null returns below are not, so a call made after the
    // camera opens computes it.
    if (framingRect == null) {
      if (camera == null) {
        return null;
      }
      Point screenResolution = configManager.screenResolution;
      if (screenResolution == null) {
        return null;
      }
      int screenHeight = screenResolution.y;
      int screenWidth = screenResolution.x;

      // Example on a 1080x1920 screen: side 675 and height 1200 capped to 675, offsets (202, 622),
      // rect (202, 622, 877, 1297).
      int sideLength = screenWidth * 5 / 8;
      if (sideLength < 240) {
        sideLength = 240;
      } else if (sideLength > 1200) {
        sideLength = 1200;
      }
      int rectHeight = screenHeight * 5 / 8;
      if (rectHeight < 240) {
        rectHeight = 240;
      } else if (rectHeight > 675) {
        rectHeight = 675;
      }
      int rectWidth = sideLength;

      // Offsets are taken before the height is limited to the width
      int leftOffset = (screenWidth - rectWidth) / 2;
      int topOffset = (screenHeight - rectHeight) / 2;
      if(rectHeight>rectWidth){
        rectHeight = rectWidth;
      }
      if(requestedCameraId==2){
        // Wider, flatter scan area for mode 2
        rectWidth=(int)(rectWidth*1.25);
        rectHeight=(int)(rectHeight*1.25/2.1);
        leftOffset = (screenWidth - rectWidth) / 2;
        // Only mode 2 uses the width and height arguments: the top offset is (width - rectHeight)
        // / 10 with integer division, times height; the 675 side above becomes 843 by 401.
        topOffset = (width-rectHeight)/10*height;
      }
      framingRect = new Rect(leftOffset, topOffset, leftOffset + rectWidth, topOffset + rectHeight);
      Log.d(TAG, "Calculated framing rect: " + framingRect);
    }
    return framingRect;
  }


  /**
   * Example on a 1080x1920 screen: a request of 1200x600 is clamped to 1080 wide, giving the rect
   * (0, 660, 1080, 1260); the result replaces any rect cached by getFramingRect.
   */
  public synchronized void setManualFramingRect(int width, int height) {
    if (initialized) {
      Point screenResolution = configManager.screenResolution;
      if (width > screenResolution.x) {
        width = screenResolution.x;
      }
      if (height > screenResolution.y) {
        height = screenResolution.y;
      }
      int leftOffset = (screenResolution.x - width) / 2;
      int topOffset = (screenResolution.y - height) / 2;
      framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
      Log.d(TAG, "Calculated manual framing rect: " + framingRect);
      // Cleared because it no longer matches the new framing rect.
      framingRectInPreview = null;
    } else {
      requestedFramingRectWidth = width;
      requestedFramingRectHeight = height;
    }
  }
  
}
