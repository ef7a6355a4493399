/*
 * Adapts the navigation bar's two click interfaces to a ZMASWindowApiCallBack for the right side.
 * The no-argument onClick reports through ZMASNavigator.notifyAddRightButtonDone, and the indexed
 * onClick passes the index and ActionStyle to notifyRightButtonsClicked. The stored callback goes
 * along unchanged either way.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;

/**
 * Click callbacks of the right-hand navigation buttons: type 2 for the single added button, type 1
 * for the button group (reports the clicked index).
 */
public final class RightActionCallback implements NavigationActionOnClickListener, NavigationActionsOnClickListener {
   public final int type;
   public final ZMASWindowApiCallBack callback;

   public RightActionCallback(ZMASWindowApiCallBack callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public void onClick() {
      ZMASNavigator.notifyAddRightButtonDone(this.callback);
   }

   @Override
   public void onClick(int index, ActionStyle style) {
      ZMASNavigator.notifyRightButtonsClicked(this.callback, index, style);
   }
}
