/*
 * Routes a set navigation button's click to ZMASNavigator as a left or right click, chosen by
 * type.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;

/**
 * Click callback of a set navigation button: type 2 for the left button, type 1 for the right one.
 */
public final class SetButtonCallback implements NavigationActionOnClickListener {
   public final int type;
   public final ZMASWindowApiCallBack callback;

   public SetButtonCallback(ZMASWindowApiCallBack callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public void onClick() {
      // Only 2 means left; 1 and every other value fall through to the right-hand notification.
      switch (this.type) {
         case 2:
            ZMASNavigator.notifyLeftButtonClicked(this.callback);
            return;
         default:
            ZMASNavigator.notifyRightButtonClicked(this.callback);
      }
   }
}
