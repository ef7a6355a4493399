/*
 * Lets JavaScript hand a result back to whatever launched the current screen. The current activity
 * must implement ZRNLaunchOptionOwner, and its LaunchOption must list callback methods. The params
 * map is then converted to a WritableMap and passed to ZRouter.callBack under the first listed
 * method.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.framework.zrn.LRNLog;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.containers.ZRNLaunchOptionOwner;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.router.ZRouter;

public class RNCall extends LegoRNJavaModule {

  public RNCall(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return ModuleNameConstants.CALL;
  }

  @ReactMethod
  public void callback(@Nullable ReadableMap params) {
    LRNLog.d("RNCall, callback params=" + ReadableMapUtil.toJson(params));
    Activity activity = getCurrentActivity();
    if (activity == null || params == null) {
      LRNLog.d("RNCall, callback params is null or getCurrentActivity return null");
      return;
    }
    // Each early return only logs; JavaScript gets no sign that nothing was delivered.
    if (!(activity instanceof ZRNLaunchOptionOwner)) {
      LRNLog.d("RNCall, callback getCurrentActivity is not a LegoReactActivity");
      return;
    }
    LaunchOption launchOption = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
    String[] callbackMethods = null;
    if (launchOption != null) {
      callbackMethods = launchOption.callbackMethods;
    }
    if (callbackMethods == null || callbackMethods.length <= 0) {
      LRNLog.d("RNCall, callback getCallbackMethods return null or length is 0");
      return;
    }
    // Only the first entry is used: callbackMethods "a" and "b" routes to "a" and ignores "b".
    String callbackMethod = callbackMethods[0];
    ZRouter.callBack(callbackMethod, ReadableMapUtil.toWritableMap(params));
  }
}
