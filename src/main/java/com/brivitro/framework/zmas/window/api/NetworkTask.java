/*
 * Holds a callback and an arbitrary result object and, when run, hands them to
 * ZMASNetwork.deliverResult. All three switch branches make that same call, so type 0, 1 or any
 * other value gives the same outcome.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;

public final class NetworkTask implements Runnable {
   // Selects which network callback receives the data.
   public final int type;
   public final ZMASWindowApiCallBack callback;
   public final Object data;

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            ZMASNetwork.deliverResult(this.callback, this.data);
            return;
         case 1:
            ZMASNetwork.deliverResult(this.callback, this.data);
            return;
         default:
            ZMASNetwork.deliverResult(this.callback, this.data);
            return;
      }
   }

   public NetworkTask(ZMASWindowApiCallBack callback, Object data, int type) {
      this.type = type;
      this.callback = callback;
      this.data = data;
   }
}
