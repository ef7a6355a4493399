/*
 * Carries a camera, a request and a callback so that a permission outcome can be routed back to
 * that camera. A granted or denied result goes to the camera's permission handler, while an error
 * message starts its query thread instead.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.permission.PermissionListener;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import camera.ExceptionLogger;

public final class CameraPermissionListener implements PermissionListener, ExceptionLogger {
   public final ZMASCamera camera;
   public final ZMASWindowRequest request;
   public final ZMASWindowApiCallBack callback;

   public CameraPermissionListener(ZMASCamera camera, ZMASWindowApiCallBack callback, ZMASWindowRequest request) {
      this.camera = camera;
      this.callback = callback;
      this.request = request;
   }

   /**
    * Takes the same three values as the other constructor with request and callback swapped; both
    * leave identical state.
    */
   public CameraPermissionListener(ZMASCamera camera, ZMASWindowRequest request, ZMASWindowApiCallBack callback) {
      this.camera = camera;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public void accept(boolean granted) {
      this.camera.handlePermissionResult(this.callback, this.request, granted);
   }

   @Override
   public void onError(String message) {
      this.camera.startQueryThread(this.request, this.callback, message);
   }
}
