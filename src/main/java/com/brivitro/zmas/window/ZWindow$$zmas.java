/*
 * Fills the given map with one entry per call name. Each key has the form Name.call, and each
 * value is an ApiMeat built from an implementing class, a method name on that class and two
 * boolean flags. Keys and method names don't follow each other, so a caller's name has to be
 * looked up here rather than worked out from the class. For example, ZMCall.call leads to
 * callLink, and ZMDocument.show leads to ZMASFilePicker. Entries go in through HashMap.put, so a
 * key added again, by this or any later table, replaces the earlier entry; apart from that, the
 * order of the lines has no effect.
 */
package com.brivitro.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ApiMeat;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.api.ZMASActionSheet;
import com.brivitro.framework.zmas.window.api.ZMASAlert;
import com.brivitro.framework.zmas.window.api.ZMASApp;
import com.brivitro.framework.zmas.window.api.ZMASCall;
import com.brivitro.framework.zmas.window.api.ZMASCat;
import com.brivitro.framework.zmas.window.api.ZMASClipboard;
import com.brivitro.framework.zmas.window.api.ZMASDevice;
import com.brivitro.framework.zmas.window.api.ZMASEnv;
import com.brivitro.framework.zmas.window.api.ZMASLifeCycle;
import com.brivitro.framework.zmas.window.api.ZMASLink;
import com.brivitro.framework.zmas.window.api.ZMASLog;
import com.brivitro.framework.zmas.window.api.ZMASNavigator;
import com.brivitro.framework.zmas.window.api.ZMASNetwork;
import com.brivitro.framework.zmas.window.api.ZMASNotify;
import com.brivitro.framework.zmas.window.api.ZMASStatusBar;
import com.brivitro.framework.zmas.window.api.ZMASStore;
import com.brivitro.framework.zmas.window.api.ZMASToast;
import com.brivitro.framework.zmas.window.api.ZMASUser;
import com.brivitro.framework.zmas.window.api.ZMASCamera;
import com.brivitro.framework.zmas.window.api.ZMASDatePicker;
import com.brivitro.framework.zmas.window.api.ZMASPhoto;
import com.brivitro.framework.zmas.window.api.ZMASPicker;
import com.brivitro.framework.zmas.window.api.ZMASFilePicker;
import com.brivitro.framework.zmas.window.api.ZMASLoading;
import com.brivitro.framework.zmas.window.api.ZMASLocation;
import com.brivitro.framework.zmas.window.api.ZMASPermissionBluetooth;
import com.brivitro.framework.zmas.window.api.ZMASPermissionCamera;
import com.brivitro.framework.zmas.window.api.ZMASPermissionContact;
import com.brivitro.framework.zmas.window.api.ZMASPermissionLocation;
import com.brivitro.framework.zmas.window.api.ZMASPermissionMicrophone;
import com.brivitro.framework.zmas.window.api.ZMASPermissionPhoto;
import com.brivitro.framework.zmas.window.api.ZMASPermissionPush;
import com.brivitro.framework.zmas.window.api.ZMASQRCode;

import java.util.HashMap;

/**
 * ZMAS window API table of the zmas module: "ApiName.method" to the implementing class and
 * method, in the shape of the tables the ZMASWindowApi processor writes.
 */
public class ZWindow$$zmas implements IZMASWindowApi {
  /**
   * Adds to the caller's map and keeps no state of its own, so calling it twice on one map leaves
   * the same contents.
   */
  @Override
  public void addApi(HashMap<String, ApiMeat> apiHashMap) {
    // Several dialog-style keys, the action sheet, the alert and further down the date picker and
    // picker, all use a method named showAlert on their own class, so the method name alone
    // doesn't tell the classes apart.
    apiHashMap.put("ZMActionSheet.show", ApiMeat.build(ZMASActionSheet.class, "showAlert", false, false));
    apiHashMap.put("ZMAlert.show", ApiMeat.build(ZMASAlert.class, "showAlert", false, false));
    // The four info entries, for app, device, env and user, are the only ones in this table whose
    // second flag is true; every other entry leaves it false.
    apiHashMap.put("ZMApp.info", ApiMeat.build(ZMASApp.class, "appInfo", false, true));
    apiHashMap.put("ZMCall.call", ApiMeat.build(ZMASCall.class, "callLink", false, false));
    // Five ZMCat keys share one class, and each points to its own method named after the key with
    // a Cat suffix; for example, ZMCat.page leads to pageCat.
    apiHashMap.put("ZMCat.custom", ApiMeat.build(ZMASCat.class, "customCat", false, false));
    apiHashMap.put("ZMCat.event", ApiMeat.build(ZMASCat.class, "eventCat", false, false));
    apiHashMap.put("ZMCat.monitor", ApiMeat.build(ZMASCat.class, "monitorCat", false, false));
    apiHashMap.put("ZMCat.page", ApiMeat.build(ZMASCat.class, "pageCat", false, false));
    apiHashMap.put("ZMCat.track", ApiMeat.build(ZMASCat.class, "trackCat", false, false));
    // The clipboard keys are renamed on the way in: set leads to copy and get leads to query.
    apiHashMap.put("ZMClipboard.set", ApiMeat.build(ZMASClipboard.class, "copy", false, false));
    apiHashMap.put("ZMClipboard.get", ApiMeat.build(ZMASClipboard.class, "query", false, false));
    apiHashMap.put("ZMDevice.info", ApiMeat.build(ZMASDevice.class, "deviceInfo", false, true));
    apiHashMap.put("ZMEnv.info", ApiMeat.build(ZMASEnv.class, "envInfo", false, true));
    // All six lifecycle keys set the first flag to true. The view keys lead to activity methods
    // and the two app-state keys lead to app methods; for example, viewDidAppear leads to
    // activityDidAppear.
    apiHashMap.put("ZMLifeCycle.viewWillAppear", ApiMeat.build(ZMASLifeCycle.class, "activityWillAppear", true, false));
    apiHashMap.put("ZMLifeCycle.viewDidAppear", ApiMeat.build(ZMASLifeCycle.class, "activityDidAppear", true, false));
    apiHashMap.put("ZMLifeCycle.viewWillDisappear", ApiMeat.build(ZMASLifeCycle.class, "activityWillDisappear", true, false));
    apiHashMap.put("ZMLifeCycle.viewDidDisappear", ApiMeat.build(ZMASLifeCycle.class, "activityDidDisappear", true, false));
    apiHashMap.put("ZMLifeCycle.didBecomeActive", ApiMeat.build(ZMASLifeCycle.class, "appDidBecomeActive", true, false));
    apiHashMap.put("ZMLifeCycle.didEnterBackground", ApiMeat.build(ZMASLifeCycle.class, "appDidEnterBackground", true, false));
    // Plain open and openWithCallback lead to different methods, and only the callback form sets
    // the first flag.
    apiHashMap.put("ZMLink.open", ApiMeat.build(ZMASLink.class, "openLink", false, false));
    apiHashMap.put("ZMLink.openWithCallback", ApiMeat.build(ZMASLink.class, "openLinkWithCallback", true, false));
    // ZMLog.log leads to writeLog, with both flags false.
    apiHashMap.put("ZMLog.log", ApiMeat.build(ZMASLog.class, "writeLog", false, false));
    // Within ZMNavigator, the first flag is true only for the button entries, both add and set,
    // single and plural. The colour, title, visibility, close, dismiss and page entries leave it
    // false.
    apiHashMap.put("ZMNavigator.addLeftButton", ApiMeat.build(ZMASNavigator.class, "addLeftButton", true, false));
    apiHashMap.put("ZMNavigator.addRightButton", ApiMeat.build(ZMASNavigator.class, "addRightButton", true, false));
    apiHashMap.put("ZMNavigator.setBackgroundColor", ApiMeat.build(ZMASNavigator.class, "backgroundColor", false, false));
    // close and dismiss are separate keys with separate methods, closeActivity and
    // dismissActivity.
    apiHashMap.put("ZMNavigator.close", ApiMeat.build(ZMASNavigator.class, "closeActivity", false, false));
    apiHashMap.put("ZMNavigator.dismiss", ApiMeat.build(ZMASNavigator.class, "dismissActivity", false, false));
    apiHashMap.put("ZMNavigator.setLeftButton", ApiMeat.build(ZMASNavigator.class, "leftButton", true, false));
    apiHashMap.put("ZMNavigator.setLeftButtons", ApiMeat.build(ZMASNavigator.class, "leftButtons", true, false));
    apiHashMap.put("ZMNavigator.hidden", ApiMeat.build(ZMASNavigator.class, "navigatorHidden", false, false));
    apiHashMap.put("ZMNavigator.removeFrontPage", ApiMeat.build(ZMASNavigator.class, "removePage", false, false));
    apiHashMap.put("ZMNavigator.setRightButton", ApiMeat.build(ZMASNavigator.class, "rightButton", true, false));
    apiHashMap.put("ZMNavigator.setRightButtons", ApiMeat.build(ZMASNavigator.class, "rightButtons", true, false));
    apiHashMap.put("ZMNavigator.setDisablePanGR", ApiMeat.build(ZMASNavigator.class, "setDisablePanGR", false, false));
    apiHashMap.put("ZMNavigator.setTitle", ApiMeat.build(ZMASNavigator.class, "setNavigatorTitle", false, false));
    apiHashMap.put("ZMNavigator.setTitleColor", ApiMeat.build(ZMASNavigator.class, "titleColor", false, false));
    // popToRoot leads to toMain, and removeFrontPage leads to removePage, so neither key names its
    // method.
    apiHashMap.put("ZMNavigator.popToRoot", ApiMeat.build(ZMASNavigator.class, "toMain", false, false));
    // ZMNetwork.request is the only network entry, leading to netRequest with both flags false.
    apiHashMap.put("ZMNetwork.request", ApiMeat.build(ZMASNetwork.class, "netRequest", false, false));
    // Among the notify keys, only add sets the first flag; post and remove leave it false.
    apiHashMap.put("ZMNotify.add", ApiMeat.build(ZMASNotify.class, "notifyAdd", true, false));
    apiHashMap.put("ZMNotify.post", ApiMeat.build(ZMASNotify.class, "notifyPost", false, false));
    apiHashMap.put("ZMNotify.remove", ApiMeat.build(ZMASNotify.class, "notifyRemove", false, false));
    // The status bar keys lead to statusBarHidden for hidden and statusBarStyle for setStyle.
    apiHashMap.put("ZMStatusBar.hidden", ApiMeat.build(ZMASStatusBar.class, "statusBarHidden", false, false));
    apiHashMap.put("ZMStatusBar.setStyle", ApiMeat.build(ZMASStatusBar.class, "statusBarStyle", false, false));
    // The store keys get, set and remove each lead to the method with a Store suffix on one class.
    apiHashMap.put("ZMStore.get", ApiMeat.build(ZMASStore.class, "getStore", false, false));
    apiHashMap.put("ZMStore.set", ApiMeat.build(ZMASStore.class, "setStore", false, false));
    apiHashMap.put("ZMStore.remove", ApiMeat.build(ZMASStore.class, "removeStore", false, false));
    // ZMToast.show leads to showToast rather than a method named show.
    apiHashMap.put("ZMToast.show", ApiMeat.build(ZMASToast.class, "showToast", false, false));
    apiHashMap.put("ZMUser.info", ApiMeat.build(ZMASUser.class, "userInfo", false, true));
    // ZMCamera.call leads to show rather than a call method, unlike ZMCall.call above.
    apiHashMap.put("ZMCamera.call", ApiMeat.build(ZMASCamera.class, "show", false, false));
    apiHashMap.put("ZMDatePicker.show", ApiMeat.build(ZMASDatePicker.class, "showAlert", false, false));
    apiHashMap.put("ZMPhoto.show", ApiMeat.build(ZMASPhoto.class, "showPhoto", false, false));
    apiHashMap.put("ZMPicker.show", ApiMeat.build(ZMASPicker.class, "showAlert", false, false));
    apiHashMap.put("ZMQRCode.create", ApiMeat.build(ZMASQRCode.class, "createQRCode", false, false));
    // The ZMDocument key is served by ZMASFilePicker, whose name doesn't match the key.
    apiHashMap.put("ZMDocument.show", ApiMeat.build(ZMASFilePicker.class, "show", false, false));
    // The two loading keys lead to hiddenLoading and showLoading on ZMASLoading.
    apiHashMap.put("ZMLoading.hidden", ApiMeat.build(ZMASLoading.class, "hiddenLoading", false, false));
    apiHashMap.put("ZMLoading.show", ApiMeat.build(ZMASLoading.class, "showLoading", false, false));
    apiHashMap.put("ZMLocation.get", ApiMeat.build(ZMASLocation.class, "showLoading", false, false));
    // Each permission class has two keys: request leads to applyPermission and check leads to
    // checkPermission, so the seven pairs differ only in their class. All fourteen entries leave
    // both flags false.
    apiHashMap.put("ZMBluetoothPermission.request", ApiMeat.build(ZMASPermissionBluetooth.class, "applyPermission", false, false));
    apiHashMap.put("ZMBluetoothPermission.check", ApiMeat.build(ZMASPermissionBluetooth.class, "checkPermission", false, false));
    apiHashMap.put("ZMCameraPermission.request", ApiMeat.build(ZMASPermissionCamera.class, "applyPermission", false, false));
    apiHashMap.put("ZMCameraPermission.check", ApiMeat.build(ZMASPermissionCamera.class, "checkPermission", false, false));
    apiHashMap.put("ZMContactPermission.request", ApiMeat.build(ZMASPermissionContact.class, "applyPermission", false, false));
    apiHashMap.put("ZMContactPermission.check", ApiMeat.build(ZMASPermissionContact.class, "checkPermission", false, false));
    apiHashMap.put("ZMLocationPermission.request", ApiMeat.build(ZMASPermissionLocation.class, "applyPermission", false, false));
    apiHashMap.put("ZMLocationPermission.check", ApiMeat.build(ZMASPermissionLocation.class, "checkPermission", false, false));
    apiHashMap.put("ZMMicrophonePermission.request", ApiMeat.build(ZMASPermissionMicrophone.class, "applyPermission", false, false));
    apiHashMap.put("ZMMicrophonePermission.check", ApiMeat.build(ZMASPermissionMicrophone.class, "checkPermission", false, false));
    apiHashMap.put("ZMPhotoPermission.request", ApiMeat.build(ZMASPermissionPhoto.class, "applyPermission", false, false));
    apiHashMap.put("ZMPhotoPermission.check", ApiMeat.build(ZMASPermissionPhoto.class, "checkPermission", false, false));
    apiHashMap.put("ZMPushPermission.request", ApiMeat.build(ZMASPermissionPush.class, "applyPermission", false, false));
    apiHashMap.put("ZMPushPermission.check", ApiMeat.build(ZMASPermissionPush.class, "checkPermission", false, false));
  }
}
