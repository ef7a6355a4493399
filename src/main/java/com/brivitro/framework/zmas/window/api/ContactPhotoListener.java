/*
 * One listener object serves four callback interfaces for a single window-API callback: navigation
 * clicks, permission results, the app returning to the foreground, and notification data. Both
 * onClick and accept read the type field, so one value chooses both routes. Foreground and notify
 * events ignore it and always act the same way.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.window.api.permission.PermissionListener;

import java.util.Map;

public final class ContactPhotoListener implements LifeCycleManager.BecameForegroundListener, NavigationActionOnClickListener, ZMASNotifyManager.NotifyListener, PermissionListener {
   // Selects which navigation or permission handler this listener forwards to.
   public final int type;
   public final ZMASWindowApiCallBack callback;

   @Override
   public void onClick() {
      // Type 1 means the left button; every other value, including 4, reports the right button.
      switch (this.type) {
         case 1:
            ZMASNavigator.notifyLeftButtonClicked(this.callback);
            return;
         default:
            ZMASNavigator.notifyRightButtonClicked(this.callback);
            return;
      }
   }

   @Override
   public void onBecameForeground() {
      ZMASLifeCycle.notifyDidBecomeActive(this.callback);
   }

   @Override
   public void onNotify(Map data) {
      this.callback.onCall(data);
   }

   @Override
   public void accept(boolean granted) {
      switch (this.type) {
         case 4:
            ZMASPermissionContact.grantResult(this.callback, granted);
            return;
         default:
            ZMASPermissionPhoto.onPermissionResult(this.callback, granted);
            return;
      }
   }

   public ContactPhotoListener(ZMASWindowApiCallBack callback, int type) {
      this.type = type;
      this.callback = callback;
   }
}
