/*
 * Bridges picker selections, navigation-bar clicks and permission results to a single window-API
 * callback. Picker results go to ZMASDatePicker, and both click forms report the left-side button.
 * Only accept() looks at the type, using it to pick among the bluetooth, location and push
 * permission handlers.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.framework.zmas.window.api.permission.PermissionListener;

import app.picker2.SelectionCallback;

public final class MultiActionListener implements SelectionCallback, NavigationActionsOnClickListener, NavigationActionOnClickListener, PermissionListener {
   // Selects which permission handler accept() forwards to.
   public final int type;
   public final ZMASWindowApiCallBack callback;

   @Override
   public void onResult(boolean selected, Object value) {
      ZMASDatePicker.deliverPickerResult(this.callback, selected, value);
   }

   @Override
   public void onClick() {
      ZMASNavigator.notifyLeftButtonClicked(this.callback);
   }

   @Override
   public void accept(boolean granted) {
      // Type 3 selects bluetooth and 4 selects location; any other value, such as 0, falls through
      // to the push permission handler.
      switch (this.type) {
         case 3:
            ZMASPermissionBluetooth.grantResult(this.callback, granted);
            return;
         case 4:
            ZMASPermissionLocation.grantResult(this.callback, granted);
            return;
         default:
            ZMASPermissionPush.onPermissionResult(this.callback, granted);
            return;
      }
   }

   /**
    * Used when the left side holds several actions: the tapped action's index and style are passed
    * through with the callback.
    */
   @Override
   public void onClick(int index, ActionStyle style) {
      ZMASNavigator.notifyLeftButtonsClicked(this.callback, index, style);
   }

   public MultiActionListener(ZMASWindowApiCallBack callback, int type) {
      this.type = type;
      this.callback = callback;
   }
}
