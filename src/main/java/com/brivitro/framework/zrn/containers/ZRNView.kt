/*
 * Hosts a React Native page inside a ReactRootView: a route URL is turned into a LaunchOption, a
 * LegoReactNativeHost is chosen for it, the JS bundle is loaded and the module is mounted. The
 * load runs startApp → startStandardRouteUrlApp → tryReload → loadScript → loadScriptInternal →
 * loadApp. Embedding code must forward activity resume, pause, result, back and destroy calls,
 * because the view only resumes the React instance manager once it knows the activity. The
 * reloading flag keeps loads from overlapping, and outcomes reach the embedder only through
 * OnLoadAppListener.
 */
package com.brivitro.framework.zrn.containers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.MainThread
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSExceptionHandler as NativeModuleCallExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.devsupport.DevInternalSettings
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.brivitro.framework.zrn.LRNCat
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactEventBus
import com.brivitro.framework.zrn.LegoReactManager
import com.brivitro.framework.zrn.LegoReactNativeHost
import com.brivitro.framework.zrn.R
import com.brivitro.framework.zrn.bean.LaunchOption
import com.brivitro.framework.zrn.bean.PageCatInfo
import com.brivitro.framework.zrn.bean.TrackInfo
import com.brivitro.framework.zrn.cache.ZRNBundleManager
import com.brivitro.framework.zrn.cache.ZRNException
import com.brivitro.framework.zrn.react.ReactScriptLoader
import com.brivitro.framework.zrn.utils.RNUtil
import com.brivitro.framework.zrn.utils.TrackHelper
import util.Util
import java.lang.ref.WeakReference

open class ZRNView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val dispatchLifeCycle: Boolean = false// 控制是否向内部组件分发生命周期事件
) : ReactRootView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so one handler instance exists for the view's life.
     * removeNativeModuleCallExceptionHandler must receive the same object that
     * addNativeModuleCallExceptionHandler got.
     */
    private val mExceptionHandler by lazy {
        ZRNNativeModuleCallExceptionHandler(this)
    }

    /**
     * ZRN页面视图事件
     */
    private var mViewHelper = ZRNViewHelper()

    /**
     * ZRN页面埋点事件
     */
    private var mTrackHelper = TrackHelper()

    /**
     * Null means no host is chosen yet. Read sites use it directly and do nothing while it is
     * null; only getLegoReactNativeHost creates one.
     */
    var mLegoReactNativeHost: LegoReactNativeHost? = null
        private set

    /**
     * The host is chosen once and reused until onHostDestroy, tryReload or a new launch sets it
     * back to null.
     * Debug mode ignores appKey and downloadUrl, and a missing launchOption falls back to empty
     * keys.
     */
    private fun getLegoReactNativeHost():LegoReactNativeHost{
        if (mLegoReactNativeHost == null) {
            mLegoReactNativeHost = if (debugMode) {
                LegoReactManager.getInstance().devLegoReactNativeHost
            } else {
                LegoReactManager.getInstance().getLegoReactNativeHost(launchOption?.appKey ?: "", launchOption?.downloadUrl ?: "")
            }
        }
        return mLegoReactNativeHost!!
    }

    /**
     * Set by tryReload and cleared when loadScriptInternal ends or the download fails. While it is
     * true, tryReload returns early and startStandardRouteUrlApp keeps the current host.
     */
    private var reloading: Boolean = false

    private var mCurrentActivity: Activity? = null

    /**
     * Whether the instance manager has been given onHostResume for mCurrentActivity. It is reset
     * to false when the activity was seen before a host existed, or when the host was released.
     */
    private var mCurrentActivitySet: Boolean = false

    var launchOption: LaunchOption? = null
        private set

    private var debugMode: Boolean = false
    private var mPageCatInfo: PageCatInfo? = null
    /**
     * Catches up a resume that onHostResume skipped because no host existed then. It runs at most
     * once until the flag is reset, and callers reach it after tryReload has resolved the host.
     */
    private fun ensureOnHostResume() {
        if (!mCurrentActivitySet && mCurrentActivity != null) {
            LRNLog.d("ZRNView, ensureOnHostResume called")
            //拿到外部 activity
            tryCatch {
                if (mCurrentActivity is DefaultHardwareBackBtnHandler) {
                    mLegoReactNativeHost?.reactInstanceManager?.onHostResume(
                        mCurrentActivity,
                        mCurrentActivity as? DefaultHardwareBackBtnHandler
                    )
                } else {
                    mLegoReactNativeHost?.reactInstanceManager?.onHostResume(mCurrentActivity)
                }
            }
            mCurrentActivitySet = true
        }
    }
    /**
     * The launch bundle is passed as the module's initial props. onLoadComplete fires only if
     * startReactApplication did not throw; a thrown error goes to the host's onHandleException
     * instead.
     */
    @MainThread
    private fun loadApp(appKey: String?) {
        tryCatch(reportErrors = true) {
            //确保初始化react环境
            ensureOnHostResume()
            startReactApplication(getLegoReactNativeHost().reactInstanceManager, appKey, launchOption!!.bundle)
            onLoadAppListener?.onLoadComplete()
        }
    }

    /**
     * Picks one of four load paths. A preload or cache host already holds the bundle, so it loads
     * at once. A valid URL in debug mode points the packager at the URL authority (host:port). A
     * valid URL otherwise is downloaded first. Anything else is treated as a local file or asset
     * path.
     */
    private fun loadScript() {
        if (launchOption == null) {
            LRNLog.e("ZRNView, loadScript called but launchOption is null")
            return
        }
        // A fresh record for every load; onHostPause reports it and clears it.
        mPageCatInfo = PageCatInfo().apply {
            startRecord(launchOption!!.loadUrl, launchOption!!.appKey, launchOption!!.version, launchOption!!.moduleName)
        }
        mTrackHelper.recordPageRenderStart()//staff埋点
        if (getLegoReactNativeHost().typeForPreloadReactHost || getLegoReactNativeHost().typeForCacheReactHost) {
            LRNLog.d("ZRNView, loadScript called but is preload or cache type")
            mTrackHelper.recordJsLoadStart()//staff埋点
            loadScriptInternal(true)
        } else {
            val bundleUrl = launchOption!!.downloadUrl
            if (RNUtil.isValidUrl(bundleUrl)) {
                if (debugMode) {
                    LRNLog.d("ZRNView, loadScript called but is debug type")
                    mTrackHelper.recordJsLoadStart()//staff埋点
                    val uri = Uri.parse(bundleUrl)
                    setDebugServerHost(uri.authority)
                    loadScriptInternal(true)
                } else {
                    LRNLog.d("ZRNView, loadScript called but is url type")
                    // The callback checks exception and realBundle separately, so each one is
                    // handled on its own.
                    ZRNBundleManager.getBundleDownloadFile(bundleUrl) { realBundle, exception ->
                        if (exception != null) {
                            LRNLog.e("ZRNView, loadScript called but getBundleDownloadFile failure")
                            mPageCatInfo?.endRecordForFailure("DOWNLOAD FAILED")
                            // bundle下载失败，则默认下载失败
                            mTrackHelper.recordPageRenderEnd(TrackInfo.pageRenderFail(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version, "DOWNLOAD FAILED"))//staff埋点
                            reloading = false
                            // Code 111 marks a download failure; tryReload uses 97 for an empty
                            // module name.
                            onLoadAppListener?.onLoadFailure(111, exception.msg ?: "")
                        }
                        if (realBundle != null) {
                            mTrackHelper.recordJsLoadStart()//staff埋点
                            loadScriptInternal(loadScriptFromFile(realBundle))
                        }
                    }
                }
            } else {
                LRNLog.d("ZRNView, loadScript called but is file or assets type")
                mTrackHelper.recordJsLoadStart()//staff埋点
                loadScriptInternal(loadScriptFromFile(RNUtil.getRealUrl(bundleUrl)!!))
            }
        }
    }

    /**
     * Stays false if the loader throws, because tryCatch swallows the error and only reports it to
     * the host.
     */
    private fun loadScriptFromFile(fileName: String): Boolean {
        ensureOnHostResume()
        var loadScriptSuccess: Boolean = false
        tryCatch(reportErrors = true) {
            loadScriptSuccess = ReactScriptLoader.loadScript(getLegoReactNativeHost().reactInstanceManager, fileName, true)
        }
        return loadScriptSuccess
    }

    /**
     * On success outside debug mode, the host is cached under appKey and downloadUrl so later
     * launches with the same keys can reuse it. loadApp runs whatever the load result, and
     * reloading is cleared at the end so a new tryReload can proceed.
     */
    private fun loadScriptInternal(loadScriptSuccess: Boolean) {
        LRNLog.d("ZRNView, loadScriptInternal called loadScriptSuccess=$loadScriptSuccess")
        if (loadScriptSuccess) {
            mTrackHelper.recordJsLoadEnd(TrackInfo.loadSuccess(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version))//staff埋点
            if (!debugMode) {
                LegoReactManager.getInstance().cacheReactHost(launchOption!!.appKey, launchOption!!.downloadUrl, getLegoReactNativeHost())
            }
        } else {
            mTrackHelper.recordJsLoadEnd(TrackInfo.loadFail(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version, "LOAD FAILED"))//staff埋点
        }
        loadApp(launchOption!!.moduleName)
        if (loadScriptSuccess) {
            mPageCatInfo?.endRecordForSuccess()
        } else {
            mPageCatInfo?.endRecordForFailure("LOAD FAILED")
        }
        mTrackHelper.recordPageRenderEnd(TrackInfo.pageRenderSuccess(launchOption!!.downloadUrl, launchOption!!.moduleName, launchOption!!.version))//staff埋点
        reloading = false
    }

    /**
     * In debug mode the dev host is used right away; otherwise LegoReactManager defers the
     * runnable until the host is ready. loadScript therefore reads launchOption when it runs, not
     * when it was queued.
     */
    private fun runAfterReadyReactHost(runnable: Runnable) {
        if (debugMode) {
            runnable.run()
        } else {
            LegoReactManager.getInstance().runAfterReadyReactHost(getLegoReactNativeHost(), runnable)
        }
    }

    /**
     * Does nothing when devSettings is not a DevInternalSettings, because only that type exposes
     * packagerConnectionSettings.
     */
    private fun setDebugServerHost(hostAndPort:String){
        LRNLog.d("ZRNView, setDebugServerHost called hostAndPort=$hostAndPort")
        ensureOnHostResume()
        tryCatch(reportErrors = true) {
            //设置RN工程地址
            (getLegoReactNativeHost().reactInstanceManager.devSupportManager.devSettings as? DevInternalSettings)?.let { settings ->
                settings.packagerConnectionSettings.debugServerHost = hostAndPort
            }
        }
    }

    /**
     * Never rethrows. With reportErrors set, an Error or other non-Exception throwable is wrapped
     * in an Exception that keeps only its message. Nothing is reported while mLegoReactNativeHost
     * is null.
     */
    private fun tryCatch(reportErrors: Boolean = false, block: () -> Unit) {
        try {
            block.invoke()
        } catch (t: Throwable) {
            t.printStackTrace()
            if (reportErrors) {
                if (t is Exception) {
                    mLegoReactNativeHost?.onHandleException(t)
                } else {
                    mLegoReactNativeHost?.onHandleException(Exception(t.message))
                }
            }
        }
    }


    //加载app的结果回调，对外提供的接口
    var onLoadAppListener: OnLoadAppListener? = null


    /**
     * Same as onHostDestroy, kept as a plain teardown entry point.
     */
    @MainThread
    fun destroy() {
        onHostDestroy()
    }

    /**
     * 分发生命周期事件到js端
     */
    @MainThread
    fun dispatchLifeCycleEvent(eventName: String) {
        LRNLog.d("ZRNView, dispatchLifeCycleEvent called eventName=$eventName")
        mLegoReactNativeHost?.reactInstanceManager?.currentReactContext?.let {
            LegoReactEventBus.getInstance().postEvent(it, eventName, null)
        }
    }

    /**
     * Unlike the other accessors, this resolves a host through getLegoReactNativeHost, so calling
     * it with no host picks one from the current launchOption and debugMode.
     */
    override fun getCurrentReactContext(): ReactContext? {
        return getLegoReactNativeHost().reactInstanceManager.currentReactContext
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        mLegoReactNativeHost?.reactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Returns true when the host has an instance and the instance manager took the back press.
     * false tells the activity to handle it itself.
     */
    fun onBackPressed(): Boolean {
        return mLegoReactNativeHost?.run {
            if (hasInstance()) {
                reactInstanceManager?.onBackPressed()
                return@run true
            }
            return@run false
        } ?: false
    }

    /**
     * Unmounts before the manager is told of the destroy. Preload and cache hosts are not cleared,
     * so other views can reuse them. The handler is removed before the reference is dropped, and
     * the listener is nulled so no callbacks arrive after teardown.
     */
    @MainThread
    fun onHostDestroy() {
        LRNLog.d("ZRNView, onHostDestroy called")
        unmountReactApplication()
        mLegoReactNativeHost?.run {
            reactInstanceManager?.onHostDestroy(mCurrentActivity)
            if (!typeForCacheReactHost && !typeForPreloadReactHost) {
                clear()
            }
        }
        mCurrentActivity = null
        mCurrentActivitySet = false
        mLegoReactNativeHost?.removeNativeModuleCallExceptionHandler(mExceptionHandler)
        mLegoReactNativeHost = null
        onLoadAppListener = null
    }

    /**
     * Every pause ends page-view tracking. mPageCatInfo is then reported through LRNCat and set to
     * null, so each load is reported once.
     */
    @MainThread
    fun onHostPause(activity: Activity) {
        LRNLog.d("ZRNView, onHostPause called")
        UiThreadUtil.assertOnUiThread()
        mLegoReactNativeHost?.run {
            if (hasInstance()) {
                if (hasActivity()) {
                    tryCatch {
                        // Uses the property rather than the run receiver; inside this run it is
                        // already known to be non-null.
                        mLegoReactNativeHost!!.reactInstanceManager.onHostPause(activity)
                    }
                }
                // 分发生命周期事件
                if (dispatchLifeCycle) {
                    dispatchLifeCycleEvent("viewWillDisappear")
                    dispatchLifeCycleEvent("viewDidDisappear")
                }
            }
        }
        launchOption?.let {
            mTrackHelper.recordPageViewEnd(TrackInfo.pageView(it.downloadUrl, it.moduleName, it.version))
        }
        mPageCatInfo?.let {
            LRNCat.page(
                activity,
                it.url,
                it.appKey,
                it.version,
                it.moduleName,
                it.loadTime,
                it.isWhite,
                it.isFailure,
                it.failureReason
            )
        }
        mPageCatInfo = null
    }

    /**
     * With a host present, the manager is resumed now and the flag is set. Without one, the flag
     * is set false so ensureOnHostResume resumes the stored activity once a host is chosen. The
     * activity is stored in both cases.
     */
    @MainThread
    fun onHostResume(activity: Activity) {
        LRNLog.d("ZRNView, onHostResume called")
        UiThreadUtil.assertOnUiThread()
        if (mLegoReactNativeHost != null) {
            mCurrentActivitySet = true
            tryCatch {
                if (activity is DefaultHardwareBackBtnHandler) {
                    val defaultHardwareBackBtnHandler = activity
                    mLegoReactNativeHost?.reactInstanceManager?.onHostResume(activity, defaultHardwareBackBtnHandler)
                } else {
                    mLegoReactNativeHost?.reactInstanceManager?.onHostResume(activity)
                }
            }
            // 分发生命周期事件
            if (dispatchLifeCycle) {
                dispatchLifeCycleEvent("viewWillAppear")
                dispatchLifeCycleEvent("viewDidAppear")
            }
        } else {
            mCurrentActivitySet = false
        }
        mCurrentActivity = activity
        mTrackHelper.recordPageViewStart()//staff埋点
    }

    /**
     * Only affects the current load's record; it has no effect after onHostPause has reported and
     * cleared it.
     */
    fun setWhiteSpace(whiteSpace: Boolean) {
        mPageCatInfo?.isWhite = whiteSpace
    }

    /**
     * The helper's callback may give an error, a URL or both, and each is handled independently.
     */
    @MainThread
    fun startApp(url: String?) {
        mViewHelper.getStandardRouteUrl(url) { standardRouteUrl: String?, err: ZRNException? ->
            err?.let {
                onLoadAppListener?.onLoadFailure(it.code, it.msg ?: "")
            }
            standardRouteUrl?.let {
                startStandardRouteUrlApp(it)
            }
        }
    }

    @MainThread
    fun startApp(url: String?, title: String?) {
        mViewHelper.getStandardRouteUrl(url, title) { standardRouteUrl: String?, err: ZRNException? ->
            err?.let {
                onLoadAppListener?.onLoadFailure(it.code, it.msg ?: "")
            }
            standardRouteUrl?.let {
                startStandardRouteUrlApp(it)
            }
        }
    }

    /**
     * debugMode is set before launchOption and before any host is resolved, because
     * getLegoReactNativeHost reads both to choose the host.
     */
    @MainThread
    fun startStandardRouteUrlApp(standardRouteUrl: String) {
        debugMode = RNUtil.isDebugMode(standardRouteUrl)
        launchOption = mViewHelper.createLaunchOption(standardRouteUrl)
        // A host held while nothing is mounted was taken for a previous launch whose load failed:
        // it is released as onHostDestroy releases it, so tryReload resolves (and
        // ensureOnHostResume resumes) a host for this launch's keys and mode.
        if (reactInstanceManager == null && !reloading) {
            mLegoReactNativeHost?.run {
                removeNativeModuleCallExceptionHandler(mExceptionHandler)
                if (!typeForCacheReactHost && !typeForPreloadReactHost) clear()
            }
            mLegoReactNativeHost = null
            mCurrentActivitySet = false
        }
        LRNLog.d("ZRNView, startStandardRouteUrlApp standardRouteUrl=$standardRouteUrl for ${if (debugMode) "debug" else "release"} mode")
        //开始加载rn app
        tryReload()
    }

    /**
     * Steps run in a fixed order. First the module name is checked (code 97), then overlapping
     * loads are refused. A mounted app is unmounted and its host dropped so a host for the new
     * launchOption is chosen. The exception handler is attached before the script loads so load
     * errors reach the listener.
     */
    @MainThread
    fun tryReload() {
        val moduleName = launchOption?.moduleName
        if (moduleName.isNullOrEmpty()) {
            LRNLog.e("ZRNView, loadApp failed because moduleName is empty")
            onLoadAppListener?.onLoadFailure(97, Util.getString(R.string.lego_zrn_module_empty))
            return
        }
        if (reloading) {
            LRNLog.e("ZRNView, Loading bundle")
            return
        }

        reloading = true
        // ReactRootView's reactInstanceManager is non-null once startReactApplication has run and
        // until unmountReactApplication.
        if (reactInstanceManager!=null){
            LRNLog.d("ZRNView, This root view has already been attached to a catalyst instance manager")
            unmountReactApplication()
            mLegoReactNativeHost?.removeNativeModuleCallExceptionHandler(mExceptionHandler)
            mLegoReactNativeHost = null
        }

        getLegoReactNativeHost().addNativeModuleCallExceptionHandler(mExceptionHandler)

        //等待 ReactHost 就绪后
        runAfterReadyReactHost(Runnable { //加载script脚本
            loadScript()
        })
    }


    //当前页面的activity
    @MainThread
    fun setCurrentActivity(activity: Activity) {
        onHostResume(activity)
    }

    /**
     * Holds the view weakly so a host that outlives the view does not keep it alive. Work is moved
     * to the UI thread, and the cached host for the launch's downloadUrl is cleared before
     * onException, so a later launch does not reuse a host that raised an error.
     */
    class ZRNNativeModuleCallExceptionHandler(view: ZRNView) : NativeModuleCallExceptionHandler {

        private val viewRef: WeakReference<ZRNView> = WeakReference(view)
        override fun handleException(e: Exception) {
            viewRef.get()?.let {
                UiThreadUtil.runOnUiThread(Runnable {
                    it.launchOption?.let { launchOption ->
                        LegoReactManager.getInstance().clearCacheReactHost(launchOption.downloadUrl)
                    }
                    //对外提供异常回调
                    it.onLoadAppListener?.onException(e)
                })
            }
        }
    }

    /**
     * onLoadFailure codes come from this view (97, 111) or from ZRNException codes passed through
     * startApp.
     */
    interface OnLoadAppListener {

        fun onException(e: Exception)

        fun onLoadComplete()

        fun onLoadFailure(code: Int, msg: String)
    }
}
