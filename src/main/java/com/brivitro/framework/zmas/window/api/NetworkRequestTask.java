/*
 * Defers reporting a failure for a URL to ZMASNetwork.reportFailure until the task is run. Both
 * branches of run() make the same call, so the type value has no effect on the outcome.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;

public final class NetworkRequestTask implements Runnable {
   // Selects which network callback receives the text.
   public final int type;
   public final String url;
   public final ZMASWindowApiCallBack callback;

   @Override
   public final void run() {
      switch (this.type) {
         case 0:
            ZMASNetwork.reportFailure(this.url, this.callback);
            return;
         default:
            ZMASNetwork.reportFailure(this.url, this.callback);
            return;
      }
   }

   /**
    * The URL and callback are stored and later passed through unchanged.
    */
   public NetworkRequestTask(String url, ZMASWindowApiCallBack callback, int type) {
      this.type = type;
      this.url = url;
      this.callback = callback;
   }
}
