/*
 * Builds the native modules and view managers that this React Native package hands to the bridge.
 * A fixed set of built-in modules and view managers is created first. Classes listed by
 * LegoReactManager and class names listed in LegoReactProcessor.reactJavaModules are then
 * instantiated by reflection. A reflected entry whose getName() equals an earlier entry's removes
 * that entry, so registered classes override built-ins with the same name. Both factory methods
 * also store the context they receive in the shared static field.
 */
package com.brivitro.framework.zrn;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.brivitro.framework.zrn.components.RNAvatarImage;
import com.brivitro.framework.zrn.components.RNImage;
import com.brivitro.framework.zrn.components.brick.ZRNAvatarImage;
import com.brivitro.framework.zrn.components.brick.ZRNImage;
import com.brivitro.framework.zrn.components.brick.ZRNProgress;
import com.brivitro.framework.zrn.components.brick.ZRNSVGView;
import com.brivitro.framework.zrn.components.brick.ZRNWebView;
import com.brivitro.framework.zrn.components.brick.lineargradient.ZRNLinearGradient;
import com.brivitro.framework.zrn.components.brick.slider.ReactSliderManager;
import com.brivitro.framework.zrn.components.brick.viewpager.ZRNViewPager;
import com.brivitro.framework.zrn.components.lineargradient.RNLinearGradient;
import com.brivitro.framework.zrn.components.renderview.ZRNRenderView;
import com.brivitro.framework.zrn.components.viewpager.RNViewPager;
import com.brivitro.framework.zrn.modules.RNActionSheet;
import com.brivitro.framework.zrn.modules.RNAlert;
import com.brivitro.framework.zrn.modules.RNBackgroundTimer;
import com.brivitro.framework.zrn.modules.RNCall;
import com.brivitro.framework.zrn.modules.RNCamera;
import com.brivitro.framework.zrn.modules.RNClipboard;
import com.brivitro.framework.zrn.modules.RNEnv;
import com.brivitro.framework.zrn.modules.RNFileManager;
import com.brivitro.framework.zrn.modules.RNFont;
import com.brivitro.framework.zrn.modules.RNLifeCycle;
import com.brivitro.framework.zrn.modules.RNLink;
import com.brivitro.framework.zrn.modules.RNLoading;
import com.brivitro.framework.zrn.modules.RNMemoryStore;
import com.brivitro.framework.zrn.modules.RNNavigator;
import com.brivitro.framework.zrn.modules.RNNetwork;
import com.brivitro.framework.zrn.modules.RNNotify;
import com.brivitro.framework.zrn.modules.RNPermissions;
import com.brivitro.framework.zrn.modules.RNPhotos;
import com.brivitro.framework.zrn.modules.RNScreenshot;
import com.brivitro.framework.zrn.modules.RNStatusBar;
import com.brivitro.framework.zrn.modules.RNStore;
import com.brivitro.framework.zrn.modules.RNToast;
import com.brivitro.framework.zrn.modules.RNTrackInfo;
import com.brivitro.framework.zrn.modules.RNUser;
import com.brivitro.framework.zrn.modules.ZRNCat;
import com.brivitro.framework.zrn.modules.ZRNLog;
import com.brivitro.framework.zrn.modules.ZRNWindowBridge;
import com.brivitro.framework.zrn.modules.datepicker.DatePickerModule;
import com.brivitro.framework.zrn.modules.picker.PickerViewModule;
import com.brivitro.framework.zrn.react.LegoReactProcessor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LegoReactPackage implements ReactPackage {

    /**
     * Instantiates each class in modules and merges it into nativeModules by name; a null modules
     * list leaves nativeModules unchanged. Each class first gets a constructor taking
     * ReactApplicationContext and falls back to the no-argument constructor. Every existing module
     * with the same getName() is removed and the new one is appended at the end. For example, if a
     * built-in module and a registered class report the same name, the built-in is dropped and the
     * registered instance is added last. Any failure for one class is printed and logged, and the
     * loop moves on to the next class.
     */
    private void addOrReplace(@NonNull ReactApplicationContext reactApplicationContext, @Nullable List<Class> modules, @NonNull List<NativeModule> nativeModules) {
        if (modules != null) {
            for (Class nativeModuleClass : modules) {
                try {
                    NativeModule nativeModule;
                    try {
                        Constructor constructor = nativeModuleClass.getConstructor(ReactApplicationContext.class);
                        nativeModule = (NativeModule) constructor.newInstance(reactApplicationContext);
                    } catch (Throwable throwable) {
                        nativeModule = (NativeModule) nativeModuleClass.newInstance();
                    }
                    // Removes through the iterator so that deleting during the scan does not break
                    // iteration; every match is removed, not only the first, and TextUtils.equals
                    // counts two null names as equal.
                    Iterator<NativeModule> iterator = nativeModules.iterator();
                    while (iterator.hasNext()) {
                        NativeModule exist = iterator.next();
                        if (TextUtils.equals(nativeModule.getName(), exist.getName())) {
                            iterator.remove();
                        }
                    }
                    nativeModules.add(nativeModule);
                } catch (Throwable e) {
                    e.printStackTrace();
                    LRNLog.e("LegoReactPackage, createNativeModules exception! [" + e.getMessage() + "]");
                }
            }
        }
    }

    /**
     * Shared by every instance and overwritten on each createNativeModules or createViewManagers
     * call, so it holds the most recent context; it stays null until one of them runs.
     */
    public static ReactApplicationContext context = null;

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        context = reactContext;
        List<NativeModule> nativeModules = new ArrayList<>();

        nativeModules.add(new RNEnv(reactContext));
        nativeModules.add(new RNToast(reactContext));
        nativeModules.add(new RNLink(reactContext));
        nativeModules.add(new RNUser(reactContext));
        nativeModules.add(new RNStore(reactContext));
        nativeModules.add(new RNMemoryStore(reactContext));
        nativeModules.add(new RNLoading(reactContext));
        nativeModules.add(new RNNotify(reactContext));
        nativeModules.add(new RNActionSheet(reactContext));
        nativeModules.add(new RNLifeCycle(reactContext));
        nativeModules.add(new RNNetwork(reactContext));
        nativeModules.add(new RNNavigator(reactContext));
        nativeModules.add(new RNPhotos(reactContext));
        nativeModules.add(new RNCamera(reactContext));
        nativeModules.add(new RNTrackInfo(reactContext));
        nativeModules.add(new RNAlert(reactContext));
        nativeModules.add(new RNFileManager(reactContext));
        nativeModules.add(new RNScreenshot(reactContext));
        nativeModules.add(new RNCall(reactContext));
        nativeModules.add(new RNStatusBar(reactContext));
        nativeModules.add(new RNFont(reactContext));
        nativeModules.add(new ZRNLog(reactContext));
        nativeModules.add(new ZRNCat(reactContext));
        nativeModules.add(new RNBackgroundTimer(reactContext));
        nativeModules.add(new RNPermissions(reactContext));
        nativeModules.add(new RNClipboard(reactContext));
        nativeModules.add(new PickerViewModule(reactContext));
        nativeModules.add(new DatePickerModule(reactContext));
        nativeModules.add(new ZRNWindowBridge(reactContext));

        // Manager-registered classes are merged before the processor-listed ones, so on a name
        // clash the processor-listed class wins because it is merged last.
        addOrReplace(reactContext, LegoReactManager.getInstance().getNativeModules(), nativeModules);
        List<Class> apt = new ArrayList<>();
        // A class name that cannot be loaded is printed and skipped; the remaining names are still
        // loaded.
        for (String className : LegoReactProcessor.reactJavaModules) {
            try {
                apt.add(Class.forName(className));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        addOrReplace(reactContext, apt, nativeModules);
        return nativeModules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // Writes the same static field as createNativeModules, through an instance reference.
        this.context = reactContext;
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new RNAvatarImage());
        viewManagers.add(new RNImage());
        viewManagers.add(new RNLinearGradient());
        viewManagers.add(new RNViewPager());

        viewManagers.add(new ZRNRenderView());
        viewManagers.add(new ZRNAvatarImage());
        viewManagers.add(new ZRNImage());
        viewManagers.add(new ZRNLinearGradient());
        viewManagers.add(new ZRNViewPager());
        viewManagers.add(new ZRNWebView());
        viewManagers.add(new ZRNProgress());
        viewManagers.add(new ReactSliderManager());
        viewManagers.add(new ZRNSVGView());
        // Registered view managers are created only through their no-argument constructor and
        // never receive the context. A manager whose getName() matches an existing one replaces
        // it, and failures are only printed.
        List<Class> androidViewManagers = LegoReactManager.getInstance().getViewManagers();
        if (androidViewManagers != null) {
            for (Class viewManagerClass : androidViewManagers) {
                try {
                    ViewManager viewManager = (ViewManager) (viewManagerClass.newInstance());
                    Iterator<ViewManager> iterator = viewManagers.iterator();
                    while (iterator.hasNext()) {
                        ViewManager exist = iterator.next();
                        if (TextUtils.equals(viewManager.getName(), exist.getName())) {
                            iterator.remove();
                        }
                    }
                    viewManagers.add(viewManager);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return viewManagers;
    }
}
