/*
 * Configures a React Native host from a fixed main module name, bundle asset name, extra package
 * list and developer-support flag, and builds its ReactInstanceManager from them. When developer
 * support is off, the builder is given a ZRNNativeModuleCallExceptionHandler that weakly
 * references this host. On an exception, that handler runs the registered JSExceptionHandlers
 * through onHandleException. It then reports the error with the current activity's launch option
 * through doAfterException. Handlers are dropped when the host is cleared. This class only
 * initialises its public state flags.
 */
package com.brivitro.framework.zrn;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Nullable;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.common.LifecycleState;
import com.brivitro.framework.zmas.ZMASCat;
import com.brivitro.framework.zmas.ZMASLog;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.components.brick.svg.SvgPackage;
import com.brivitro.framework.zrn.containers.ZRNLaunchOptionOwner;
import com.brivitro.framework.zrn.react.ReactPackageManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util4.BundleAssetChecker;

/**
 * 继承自ReactNativeHost
 */
public class LegoReactNativeHost extends ReactNativeHost {

    /**
     * Null means the superclass default module name is used.
     */
    private final String jSMainModuleName;
    /**
     * Ignored in developer-support mode; a null value falls back to the superclass default.
     */
    private final String bundleAssetName;
    private final List<ReactPackage> reactPackages;// 第三方依赖扩展包 <com.facebook.react.ReactPackage>
    /**
     * Guarded by synchronizing on the list itself in every add, remove, clear and dispatch.
     */
    private final List<JSExceptionHandler> mExceptionHandlers = new ArrayList<>();
    /**
     * Created once per host and installed only when developer support is off.
     */
    private final ZRNNativeModuleCallExceptionHandler mNativeModuleCallExceptionHandler;
    private final boolean useDeveloperSupport;// 是否在线调试js

    /**
     * Plain public flags; this class only initialises them to false.
     */
    public boolean readyReactHostCompleted = false; // 是否已配置ReactHost
    public boolean preloadReactHostCompleted = false; // 是否预加载ReactHost完成
    public boolean typeForPreloadReactHost = false; // 是否是预加载类型的ReactHost
    public boolean typeForCacheReactHost = false; // 是否是缓存类型的ReactHost

    @Deprecated
    public LegoReactNativeHost(Application application, @Nullable String jSMainModuleName, @Nullable String bundleAssetName, @Nullable List<ReactPackage> reactPackages) {
        super(application);
        this.jSMainModuleName = jSMainModuleName;
        this.bundleAssetName = bundleAssetName;
        this.reactPackages = reactPackages;
        this.useDeveloperSupport = false;
        mNativeModuleCallExceptionHandler = new ZRNNativeModuleCallExceptionHandler(this);
    }

    public LegoReactNativeHost(Application application, @Nullable String jSMainModuleName, @Nullable String bundleAssetName, @Nullable List<ReactPackage> reactPackages, boolean useDeveloperSupport) {
        super(application);
        this.jSMainModuleName = jSMainModuleName;
        this.bundleAssetName = bundleAssetName;
        this.reactPackages = reactPackages;
        this.useDeveloperSupport = useDeveloperSupport;
        mNativeModuleCallExceptionHandler = new ZRNNativeModuleCallExceptionHandler(this);
    }

    @Override // 是否采用在线调试js
    public boolean getUseDeveloperSupport() {
        return useDeveloperSupport;
    }

    @Override
    public String getJSMainModuleName() {
        // A null configured name falls back to ReactNativeHost's default.
        return jSMainModuleName == null ? super.getJSMainModuleName() : jSMainModuleName;
    }

    @Nullable
    @Override
    public String getBundleAssetName() {
        // In developer-support mode the configured asset name is ignored and the superclass
        // default is returned.
        if (getUseDeveloperSupport()) {
            return super.getBundleAssetName();
        } else {
            return bundleAssetName == null ? super.getBundleAssetName() : bundleAssetName;
        }
    }

    @Nullable
    @Override
    public String getJSBundleFile() {
        // Delegates unchanged; createReactInstanceManager tries this first and uses the asset name
        // only when it returns null.
        return super.getJSBundleFile();
    }

    /**
     * 重写getPackages，返回指定的包名列表即可
     */
    @Override
    public List<ReactPackage> getPackages() {
        // Fresh instances are built on each call, so every createReactInstanceManager gets its own
        // LegoReactPackage and SvgPackage.
        ArrayList<ReactPackage> packages = new ArrayList<>();
        packages.add(new LegoReactPackage());// 添加自带的功能包
        packages.add(new SvgPackage()); // 添加 svg 支持
        if (reactPackages != null && !reactPackages.isEmpty()) { // ZRNReactManager手动配置的包
            packages.addAll(reactPackages);
        }

        // Only the framework and configured packages are passed to the package manager; the
        // library packages from PackageList are added afterwards and are not included.
        ReactPackageManager.INSTANCE.storeReactPackage(packages);
        // react native 库中自带的功能支持包
        List<ReactPackage> reactLibs = new PackageList(this).getPackages();
        // Appending here puts the library packages first in the result, followed by
        // LegoReactPackage, SvgPackage and the configured packages.
        reactLibs.addAll(packages);

        return reactLibs;
    }

    public void onHandleException(Exception e) {
        LRNLog.e("LegoReactNativeHost, onHandleException message is " + e.getMessage());
        // Dispatch holds the list lock, so concurrent add or remove calls wait until every handler
        // has run.
        synchronized (mExceptionHandlers) {
            int size = mExceptionHandlers.size();
            for (int i = 0; i < size; i++) {
                JSExceptionHandler exceptionHandler = mExceptionHandlers.get(i);
                if (exceptionHandler != null) {
                    // Each handler's exception is caught and printed, so a failing handler does
                    // not stop the rest.
                    try {
                        exceptionHandler.handleException(e);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 添加NativeModuleCallExceptionHandler到数组中
     */
    public void addNativeModuleCallExceptionHandler(JSExceptionHandler handler) {
        // handler must be non-null, since its hashCode is logged before the lock is taken.
        LRNLog.d("LegoReactNativeHost, addNativeModuleCallExceptionHandler called handler=" + handler.hashCode() + " curSize=" + mExceptionHandlers.size());
        synchronized (mExceptionHandlers) {
            // contains uses equals, so registering the same handler twice keeps one entry.
            if (!mExceptionHandlers.contains(handler)) {
                mExceptionHandlers.add(handler);
            }
        }
    }

    /**
     * 从数组中移除NativeModuleCallExceptionHandler
     */
    public void removeNativeModuleCallExceptionHandler(JSExceptionHandler handler) {
        LRNLog.d("LegoReactNativeHost, removeNativeModuleCallExceptionHandler called handler=" + handler.hashCode() + " curSize=" + mExceptionHandlers.size());
        synchronized (mExceptionHandlers) {
            mExceptionHandlers.remove(handler);
        }
    }

    @Override
    public void clear() {
        // Handlers are dropped after the superclass clears the instance, so a rebuilt instance
        // starts with no listeners.
        super.clear();
        synchronized (mExceptionHandlers) {
            mExceptionHandlers.clear();
        }
    }

    /**
     * 重写createReactInstanceManager方法
     */
    @Override
    public ReactInstanceManager createReactInstanceManager() {
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START);
        // Follows the superclass builder setup, with the initial lifecycle state fixed to
        // BEFORE_CREATE.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModulePath(getJSMainModuleName()) // 设置入口文件
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                .setJSIModulesPackage(getJSIModulePackage())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);

        // 非调试模式下，NativeModule抛出的异常交给mNativeModuleCallExceptionHandler处理
        if (!getUseDeveloperSupport()) {
            // In developer-support mode no handler is set here, so onHandleException and
            // doAfterException are not reached through this builder.
            builder.setJSExceptionHandler(mNativeModuleCallExceptionHandler);
        }

        // getPackages runs again for each build, which re-registers the package list with
        // ReactPackageManager.
        for (ReactPackage reactPackage : getPackages()) {//添加包名
            builder.addPackage(reactPackage);
        }

        String jsBundleFile = getJSBundleFile();//获取 bundle 路径
        // A bundle file path takes precedence over the asset; only when it is null is the asset
        // name looked up and checked by BundleAssetChecker.
        if (jsBundleFile != null) {
            builder.setJSBundleFile(jsBundleFile);
        } else {
            @Nullable String bundleAssetName = getBundleAssetName();
            BundleAssetChecker.assertNotNull(bundleAssetName);
            builder.setBundleAssetName(bundleAssetName);
        }

        ReactInstanceManager reactInstanceManager = builder.build();
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END);

        return reactInstanceManager;
    }

    /**
     * ReactNativeJS发生异常，LegoReactNativeHost在onHandleException处理后，会调用此方法，进行后处理
     *
     * @param e 抛出的异常
     */
    private void doAfterException(Exception e) {
        // A null message becomes an empty string before it is logged.
        String error = e.getMessage() == null ? "" : e.getMessage();
        // Reporting needs a live React context whose current activity is a ZRNLaunchOptionOwner;
        // otherwise nothing is reported here.
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            Activity currentActivity = getReactInstanceManager().getCurrentReactContext().getCurrentActivity();
            if (currentActivity instanceof ZRNLaunchOptionOwner) {
                LaunchOption launchOption = ((ZRNLaunchOptionOwner) currentActivity).getLaunchOption();
                // A missing launch option yields empty strings for all four fields instead of
                // skipping the report.
                String appKey = launchOption != null ? launchOption.appKey : "";
                String appVersion = launchOption != null ? launchOption.version : "";
                String moduleName = launchOption != null ? launchOption.moduleName : "";
                String built_bundle_file = launchOption != null ? launchOption.loadUrl : "";

                ZMASLog.warn(error, appKey, "ZRNException");
                ZMASCat.event(error, appKey, null);

                LRNCat.INSTANCE.rnError(built_bundle_file, appKey, appVersion, moduleName, e);
                // The upload comes after the warning, event and error records made above.
                ZMASLog.upload(); // 立即上报异常信息
            }
        }
    }

    public boolean hasActivity() {
        boolean result = false;
        // hasInstance is checked first, so asking does not create an instance manager through
        // getReactInstanceManager.
        if (hasInstance()) {
            ReactContext curReactContext = getReactInstanceManager().getCurrentReactContext();
            result = curReactContext != null && curReactContext.getCurrentActivity() != null;
        }
        return result;
    }

    /**
     * Installed as the JSExceptionHandler of the instance manager built by this host.
     */
    public static class ZRNNativeModuleCallExceptionHandler implements JSExceptionHandler {

        /**
         * Weak, so the handler kept by the instance manager does not keep the host alive.
         */
        private final WeakReference<LegoReactNativeHost> hostRef;

        public ZRNNativeModuleCallExceptionHandler(LegoReactNativeHost host) {
            this.hostRef = new WeakReference<>(host);
        }

        @Override
        public void handleException(Exception e) {
            e.printStackTrace();
            LegoReactNativeHost host = hostRef.get();

            // If the host has been collected, the exception is only printed.
            if (host != null) {
                host.onHandleException(e);
                // Runs after the registered handlers, so reporting follows their handling.
                host.doAfterException(e);
            }
        }
    }
}
