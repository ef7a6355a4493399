/*
 * Packs a callback and a camera result into a Runnable so that handing the result to
 * ZMASCamera.deliverResult can be put off until the task is run.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.response.ZMASCameraResult;

public final class CameraResultTask implements Runnable {
   // Selects the target in run(); every value goes to the default branch.
   public final int type;
   public final ZMASWindowApiCallBack callback;
   public final ZMASCameraResult result;

   @Override
   public final void run() {
      switch (this.type) {
         default:
            ZMASCamera.deliverResult(this.callback, this.result);
            return;
      }
   }

   /**
    * Callback and result are stored as given without null checks, and run() passes them on
    * unchanged.
    */
   public CameraResultTask(ZMASWindowApiCallBack callback, ZMASCameraResult result, int type) {
      this.type = type;
      this.callback = callback;
      this.result = result;
   }
}
