package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.response.ZMASPhotoResult;

import java.io.IOException;

public final class PhotoResultTask implements Runnable {
   // 0: e holds an IOException, otherwise a ZMASPhotoResult.
   public final int type;
   public final ZMASWindowApiCallBack callBack;
   public final Object e;

   @Override
   public final void run() {
      // The constructor sets the type, so it always matches the kind of object stored in e and the
      // casts below hold.
      switch (this.type) {
         case 0:
            ZMASNetwork.reportIoFailure((IOException) this.e, this.callBack);
            return;
         default:
            ZMASPhoto.deliverResult(this.callBack, (ZMASPhotoResult) this.e);
            return;
      }
   }

   public PhotoResultTask(ZMASWindowApiCallBack callBack, ZMASPhotoResult result) {
      this.type = 1;
      this.callBack = callBack;
      this.e = result;
   }

   public PhotoResultTask(IOException e, ZMASWindowApiCallBack callBack) {
      this.type = 0;
      this.e = e;
      this.callBack = callBack;
   }
}
