package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.response.ZMASPhotoResult;

import java.io.IOException;

public final class PhotoResultTask implements Runnable {
   // 0: data holds an IOException, otherwise a ZMASPhotoResult.
   public final int type;
   public final ZMASWindowApiCallBack callBack;
   public final Object data;

   @Override
   public final void run() {
      // The constructor sets the type, so it always matches the kind of object stored in data and
      // the casts below hold.
      switch (this.type) {
         case 0:
            ZMASNetwork.reportIoFailure((IOException) this.data, this.callBack);
            return;
         default:
            ZMASPhoto.deliverResult(this.callBack, (ZMASPhotoResult) this.data);
            return;
      }
   }

   public PhotoResultTask(ZMASWindowApiCallBack callBack, ZMASPhotoResult result) {
      this.type = 1;
      this.callBack = callBack;
      this.data = result;
   }

   public PhotoResultTask(IOException e, ZMASWindowApiCallBack callBack) {
      this.type = 0;
      this.data = e;
      this.callBack = callBack;
   }
}
