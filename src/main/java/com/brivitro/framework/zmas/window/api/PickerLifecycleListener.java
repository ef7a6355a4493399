/*
 * Routes picker selections, right-side navigation clicks, permission results and the app moving to
 * the background to one window-API callback. Picker results go to ZMASPicker, both click forms
 * report the right-side button, and the background event notifies ZMASLifeCycle. Only accept()
 * reads the type, choosing between the camera and microphone permission handlers.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.framework.zmas.window.api.permission.PermissionListener;

import app.picker2.SelectionCallback;

public final class PickerLifecycleListener implements LifeCycleManager.BecameBackgroundListener, NavigationActionsOnClickListener, NavigationActionOnClickListener, PermissionListener, SelectionCallback {
   // Selects which permission handler accept() forwards to.
   public final int type;
   public final ZMASWindowApiCallBack callback;

   @Override
   public void onResult(boolean selected, Object value) {
      ZMASPicker.deliverPickerResult(this.callback, selected, value);
   }

   @Override
   public void onClick() {
      ZMASNavigator.notifyRightButtonClicked(this.callback);
   }

   @Override
   public void accept(boolean granted) {
      // Type 3 selects the camera handler; any other value goes to the microphone handler.
      switch (this.type) {
         case 3:
            ZMASPermissionCamera.grantResult(this.callback, granted);
            return;
         default:
            ZMASPermissionMicrophone.onPermissionResult(this.callback, granted);
            return;
      }
   }

   @Override
   public void onBecameBackground() {
      ZMASLifeCycle.notifyDidEnterBackground(this.callback);
   }

   @Override
   public void onClick(int index, ActionStyle style) {
      ZMASNavigator.notifyRightButtonsClicked(this.callback, index, style);
   }

   public PickerLifecycleListener(ZMASWindowApiCallBack callback, int type) {
      this.type = type;
      this.callback = callback;
   }
}
