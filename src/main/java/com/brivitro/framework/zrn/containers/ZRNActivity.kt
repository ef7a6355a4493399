/*
 * Hosts a React Native page in an activity. onCreate reads the url, open options and router
 * request from saved state or intent extras, runs initUiState to style the window, title bar and
 * error page, then installs a ZRNFragment that loads the page. Load callbacks from the fragment
 * show or hide the error layout, and 1.5 s after a successful load a blank-screen check runs.
 * initUiState registers navigation and notify listeners, which let the window API drive the title
 * bar and forward notifications to JS, and onDestroy removes them. onTrimMemory can drop the
 * fragment, and the next onResume rebuilds it.
 */
package com.brivitro.framework.zrn.containers

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.window.ZMASWindow
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener
import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager
import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol
import com.brivitro.framework.zmas.window.container.ZMASWindowType
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactEventBus
import com.brivitro.framework.zrn.LegoReactManager
import com.brivitro.framework.zrn.R
import com.brivitro.framework.zrn.bean.LaunchOption
import com.brivitro.framework.zrn.bean.OpenOption
import com.brivitro.framework.zrn.databinding.LegoZrnActivityZrnBinding
import com.brivitro.framework.zrn.react.ReactActivityManager
import com.brivitro.framework.zrn.utils.RNUtil
import com.brivitro.framework.zrn.utils.ReadableMapUtil
import com.brivitro.framework.zrn.utils.WhiteSpaceUtil
import com.brivitro.framework.zrn.utils.ZRNScreenUtils
import com.brivitro.router.RouterActivityCallBack
import com.brivitro.router.RouterRequest
import com.brivitro.router.ZRouter
import com.brivitro.router.annotation.Router
import decor.ActivityDecorHelper
import app.util2.AppContext
import app.util2.DensityUtils
import app.util2.GsonUtils2
import app.util2.MainThreadUtils

@NBSInstrumented
@Router(path = ZRNActivity.routePath)
open class ZRNActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity
    , ZRNLaunchOptionOwner, ZRNTitleBarHelperOwner, ZRNReactContextOwner, ZRNTrimMemoryCallback
    , ZRNView.OnLoadAppListener {

    companion object {

        const val routePath = "https://com.brivitro.framework.zrn/zrnactivity"

        const val keyUrl = "url"

        const val keyOpenOption = "openOption"

        @JvmStatic
        fun newPath(url: String, option: OpenOption?): String {
            var path = "${routePath}?$keyUrl=${RNUtil.encodeUrl(url)}"
            option?.let {
                path += "&$keyOpenOption=${RNUtil.encodeUrl(option.toJson())}"
            }
            return path
        }
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private var url: String = ""

    private var openOption: OpenOption? = null

    // Comes from the "_disableAutoRelease" url query parameter; when true, onTrimMemory leaves the
    // fragment in place.
    private var disableAutoRelease = false

    internal lateinit var mViewBinding: LegoZrnActivityZrnBinding

    // recreateFragment assigns this field. onTrimMemory removes the fragment from the manager but
    // does not clear this reference.
    internal var fragment: ZRNFragment? = null

    // True only when the router params carry "_poplayer" and it parses as true. It makes the page
    // background transparent and shows the close icon.
    private var popLayer = false

    internal lateinit var mWhiteSpaceUtil: WhiteSpaceUtil

    private var routerRequest: RouterRequest? = null

    // Set through setJsHandleBackPressed. While true, a back press clicks the title bar's left
    // icon instead of running the default back behaviour.
    private var mJsHandleBackPressed = false

    private var mPermissionListener: PermissionListener? = null

    // Built in onRequestPermissionsResult, then invoked and cleared in the next onResume, so
    // permission results reach the listener only once the activity has resumed.
    private var mPermissionsCallback: Callback? = null

    // Set once onTrimMemory has removed the fragment. It blocks a second removal and tells
    // onResume to rebuild the fragment.
    private var mTrimMemoryHandled = false

    private lateinit var mTitleBarHelper: ZRNTitleBarHelper

    // Posted 1.5 s after a load completes. It captures the content area, and if capture throws or
    // yields null the check ends silently without touching the fragment.
    private val mWhiteSpaceRunnable: Runnable = object : Runnable {
        override fun run() {
            val bitmap = try {
                mWhiteSpaceUtil.getCaptureWebView(mViewBinding.flContent)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }

            if (bitmap == null) {
                return
            }

            // The capture is analysed inside a task given to LegoReactManager.post. The result
            // returns through a zero-delay main-thread post, so fragment.setWhiteSpace is called
            // on the main thread.
            LegoReactManager.getInstance().post(object : Runnable {
                override fun run() {
                    val t1 = System.currentTimeMillis()
                    val isWhiteSpace = mWhiteSpaceUtil.isWhiteSpace(bitmap)

                    val t2 = System.currentTimeMillis()
                    LRNLog.d("ZRNActivity, isWhiteSpace called time consuming:${t2 - t1}")
                    MainThreadUtils.postMainDelayed(object : Runnable {
                        override fun run() {
                            fragment?.setWhiteSpace(isWhiteSpace)
                        }
                    }, 0L)
                }
            })
        }
    }

    // Forwards a router result, together with this activity, to the window API manager.
    @RouterActivityCallBack
    @Keep
    fun __onCallback(data: Any?) {
        LRNLog.d("ZRNActivity, __onCallback called")
        ZMASWindowApiManager.getInstance().onRouterCallBack(this, data)
    }

    @RouterActivityCallBack
    @Keep
    fun _callbackMethod(obj: Any) {
        // Wraps the single argument in an array and delegates to the vararg overload.
        _callbackMethod(*arrayOf(obj))
    }

    @RouterActivityCallBack
    @Keep
    fun _callbackMethod(vararg objects: Any?) {
        LRNLog.d("ZRNActivity, _callbackMethod called")
        // Only the first argument is used, and it must be a WritableMap; anything else is just
        // logged.
        if (objects.isNotEmpty() && objects[0] is WritableMap) {
            // Runs 300 ms later. The react context is read when the runnable runs, not at call
            // time. The page url is added under "__zrn_page_url" so the "pageCallback" event
            // carries which page it belongs to.
            MainThreadUtils.postMainDelayed(object : Runnable {
                override fun run() {
                    val reactContext = currentReactContext
                    if (reactContext != null) {
                        val map = objects[0] as WritableMap
                        launchOption?.let { map.putString("__zrn_page_url", it.loadUrl) }
                        LegoReactEventBus.getInstance().postEvent(reactContext, "pageCallback", map)
                    } else {
                        LRNLog.e("ZRNActivity, _callbackMethod called but reactContext is null")
                    }
                }
            }, 300L)
        } else {
            LRNLog.e("ZRNActivity, _callbackMethod called but parameter is not WritableMap")
        }
    }

    @Suppress("DEPRECATION")
    private fun initUiState() {
        ActivityDecorHelper.applyWindowStyle(this)
        if (openOption?.isStatusBarDarkMode == true) {
            ActivityDecorHelper.setDarkStyle(this)
        } else {
            ActivityDecorHelper.setLightStyle(this)
        }

        // Null params or a missing key give null, which is passed to RNUtil.parseBoolean.
        val _popLayer: String? = routerRequest?.takeIf { null != it.params }?.params?.get("_poplayer")
        popLayer = RNUtil.parseBoolean(_popLayer)
        if (popLayer) {
            mViewBinding.clPageRoot.setBackgroundColor(Color.TRANSPARENT)
            mTitleBarHelper.showTitleBar(false)
            mViewBinding.imgPopClose.visibility = View.VISIBLE
            mViewBinding.imgPopClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    onBackPressed()
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        }

        // The immersive option leaves the status bar padding and colours alone. Otherwise a
        // non-zero titleBarBackgroundColor is used for both the content background and the title
        // bar. A colour of 0 counts as unset and falls back to lego_zrn_title_bar_bg.
        if (openOption?.isImmersiveStatusBar == true) {
            // 沉浸式
        } else if ((openOption?.titleBarBackgroundColor ?: 0) != 0) {
            setStatusBarHeight(popLayer, openOption!!.titleBarBackgroundColor)
            mTitleBarHelper.setTitleBarColor(openOption!!.titleBarBackgroundColor)
        } else {
            setStatusBarHeight(popLayer, ContextCompat.getColor(this, R.color.lego_zrn_title_bar_bg))
            mTitleBarHelper.setTitleBarColor(ContextCompat.getColor(this, R.color.lego_zrn_title_bar_bg))
        }

        // Page behaviour is read from the url query. For example,
        // "?navTitle=Home&hideNav=true&closeNumber=2" sets the title "Home", hides the title bar
        // and passes 2 to finishBeforeActivityWithCount. closeNumber defaults to 0.
        val uri = Uri.parse(url)
        val navTitle = uri.getQueryParameter("navTitle")
        val hideNav = RNUtil.parseBoolean(uri.getQueryParameter("hideNav"))
        val closeNumber = RNUtil.parseInt(uri.getQueryParameter("closeNumber"), 0)
        disableAutoRelease = RNUtil.parseBoolean(uri.getQueryParameter("_disableAutoRelease"))

        // showTitleBar runs after the popLayer branch. So for a pop layer without hideNav=true,
        // the title bar hidden above is shown again.
        mTitleBarHelper
            .setTitle(navTitle)
            .showTitleBar(!hideNav)
            .setLeftButtonClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    onBackPressed()
                    NBSActionInstrumentation.onClickEventExit()
                }
            })

        // Close and reload are the error page's buttons. Close finishes the activity outright,
        // bypassing the back-press chain, and reload asks the fragment to try again.
        mViewBinding.txtClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                finish()
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        mViewBinding.txtReload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                fragment?.tryReload()
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        // Registers this activity with ZMASWindow as a container whose type is RN.
        ZMASWindow.registerContainer(this, object : ZMASWindowContainerProtocol {
            override fun getWindowType(): ZMASWindowType = ZMASWindowType.RN
        })
        // The listener is keyed by this activity and removed in onDestroy. Button callbacks are
        // wrapped in View.OnClickListeners so each click is bracketed by instrumentation enter and
        // exit calls.
        ZMASWindowApiManager.getInstance().addNavigationListener(this, object : NavigationListener {

            // Reports the same height that onCreate gave the title bar.
            override fun getHeight(): Int = LegoReactManager.getInstance().titleBarHeightPx

            // The RN container has no tab bar.
            override fun getTabBarHeight(): Int = 0

            // The RN container has no swipe-back gesture to switch off.
            override fun setDisablePanGR(isDisable: Boolean) {}

            // The close icon follows the title bar's visibility only for pop layers; otherwise it
            // stays untouched.
            override fun onHidden(hidden: Boolean) {
                mTitleBarHelper.showTitleBar(!hidden)
                if (popLayer) {
                    mViewBinding.imgPopClose.visibility = if (!hidden) View.VISIBLE else View.GONE
                }
            }

            override fun setTitle(title: String) {
                mTitleBarHelper.setTitle(title)
            }

            override fun setRightButton(style: ActionStyle, onClickListener: NavigationActionOnClickListener) {
                mTitleBarHelper.setRightButton(style, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        NBSActionInstrumentation.onClickEventEnter(v, this)
                        onClickListener.onClick()
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
            }

            override fun setLeftButtons(buttons: Array<ActionStyle>, onClickListener: NavigationActionsOnClickListener) {
                mTitleBarHelper.setLeftButtons(buttons.toList(), onClickListener)
            }

            override fun setLeftButton(style: ActionStyle, onClickListener: NavigationActionOnClickListener) {
                mTitleBarHelper.setLeftButton(style, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        NBSActionInstrumentation.onClickEventEnter(v, this)
                        onClickListener.onClick()
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
            }

            override fun setBackgroundColor(color: Int) {
                mTitleBarHelper.setTitleBarColor(color)
            }

            override fun onClose() {
                finish()
            }

            override fun setRightButtons(buttons: Array<ActionStyle>, onClickListener: NavigationActionsOnClickListener) {
                mTitleBarHelper.setRightButtons(buttons.toList(), onClickListener)
            }

            override fun setTitleColor(color: Int) {
                mTitleBarHelper.setTitleColor(color)
            }

            override fun addLeftButton(button: ActionStyle, onClickListener: NavigationActionOnClickListener) {
                mTitleBarHelper.addLeftButton(button, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        NBSActionInstrumentation.onClickEventEnter(v, this)
                        onClickListener.onClick()
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
            }

            override fun addRightButton(button: ActionStyle, onClickListener: NavigationActionOnClickListener) {
                mTitleBarHelper.addRightButton(button, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        NBSActionInstrumentation.onClickEventEnter(v, this)
                        onClickListener.onClick()
                        NBSActionInstrumentation.onClickEventExit()
                    }
                })
            }
        })

        ZMASWindowApiManager.getInstance().addPostNotifyListener(this, object : ZMASNotifyManager.NotifyPostListener {
            // params are serialised to JSON and rebuilt as a WritableMap for postNotify. The raw
            // params also go to the react event listeners, but only when a react context exists.
            override fun onPost(name: String, params: MutableMap<String, Any?>?) {
                val map = ReadableMapUtil.toWritableMap(GsonUtils2.toJson(params))
                LegoReactEventBus.getInstance().postNotify(name, map)
                currentReactContext
                    ?.let { LegoReactEventBus.getInstance().notifyReactEventListener(it, name, params) }
            }
        })

        // finish 指定个数的界面
        ReactActivityManager.getInstance().finishBeforeActivityWithCount(closeNumber)
    }

    // Three cases apply. A visible error page finishes the activity. If JS claimed back handling,
    // the left icon click is performed so JS decides. Otherwise the platform default runs.
    private fun onBackPressedInternal() {
        if (mViewBinding.clErrorPage.visibility == View.VISIBLE) {
            finish()
        } else if (mJsHandleBackPressed) {
            mTitleBarHelper.performLeftButtonIconClick()
        } else {
            super.onBackPressed()
        }
    }

    // Each call creates a new ZRNFragment for the current url and replaces whatever occupies
    // fl_content. Committing while allowing state loss means it does not throw if state was
    // already saved.
    private fun recreateFragment() {
        fragment = ZRNFragment.newInstance(url, true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, fragment!!)
            .commitAllowingStateLoss()
    }

    // The binding, title bar helper and WhiteSpaceUtil are created before the bundle check, so
    // lateinit fields used by onDestroy exist even when onCreate finishes early.
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)

        mViewBinding = LegoZrnActivityZrnBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        mTitleBarHelper = ZRNTitleBarHelper(mViewBinding.titleBar)
        mTitleBarHelper.setTitleBarHeight(LegoReactManager.getInstance().titleBarHeightPx)
        mWhiteSpaceUtil = WhiteSpaceUtil()

        // Saved state takes precedence over the intent, so a recreated activity keeps its url and
        // options. If both are null the activity finishes, and the instrumentation end call still
        // runs before the return.
        val bundle: Bundle = savedInstanceState ?: intent.extras ?: run {
            LRNLog.e("ZRNActivity, The bundle obtained from the intent is null.")
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        url = bundle.getString(keyUrl, "")
        openOption = OpenOption.fromJson(bundle.getString(keyOpenOption, ""))

        // The key must match the one written in onSaveInstanceState.
        routerRequest = bundle.getParcelable("ROUTER_REQUEST_KEY")
        // popLayer is always false in this log line, because initUiState computes it afterwards.
        LRNLog.d("ZRNActivity, onCreate called url=${url} openOption=${openOption} popLayer=${popLayer}")

        initUiState()
        recreateFragment()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    @Suppress("DEPRECATION")
    private fun setStatusBarHeight(popLayer: Boolean, color: Int) {
        val contentView = findViewById<View>(android.R.id.content)
        if (!popLayer) {
            contentView.setBackgroundColor(color)
        }

        var statusBarHeight = -1 // 获取status_bar_height资源
        try {
            statusBarHeight = ZRNScreenUtils.getStatusBarHeight(this)
        } catch (t: Exception) {
            t.printStackTrace()
        }

        if (statusBarHeight < 0) {
            val statusBarBgHeight = ActivityDecorHelper.getStatusBarHeight(this)
            if (statusBarBgHeight > 0) {
                statusBarHeight = statusBarBgHeight
            }
        }

        if (statusBarHeight < 0) {
            statusBarHeight = DensityUtils.dp2px(25f)
        }

        contentView.setPadding(0, statusBarHeight, 0, 0)
    }

    // Hiding uses INVISIBLE, not GONE, and onBackPressedInternal tests only for VISIBLE. The
    // message text is set even when hiding, and a null message falls back to the default
    // load-error string.
    private fun showErrorLayout(visible: Boolean, errorMsg: String? = null) {
        mViewBinding.clErrorPage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        mViewBinding.txtNetError.text = errorMsg ?: AppContext.getStringById(R.string.lego_zrn_load_page_error)
    }

    override val titleBarHelper: ZRNTitleBarHelper
        get() = mTitleBarHelper

    override val launchOption: LaunchOption?
        get() = fragment?.launchOption?.apply { callbackMethods = routerRequest?.callBackMethods }

    override val currentReactContext: ReactContext?
        get() = fragment?.currentReactContext

    // Called back from React Native's default back handling. It goes straight to
    // onBackPressedInternal, skipping the fragment.onBackPressed check that onBackPressed makes
    // first.
    override fun invokeDefaultOnBackPressed() {
        onBackPressedInternal()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        // Delivers the stored permission result once, then drops it.
        mPermissionsCallback?.let {
            it.invoke()
            mPermissionsCallback = null
        }

        // Rebuilds the fragment removed by onTrimMemory and resets the flag, so a later trim can
        // release it again.
        if (mTrimMemoryHandled) {
            LRNLog.d("ZRNActivity, onResume called and recreateFragment")
            recreateFragment()
            mTrimMemoryHandled = false
        }

        ZMASCat.enterPage(this)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        super.onPause()
        ZMASCat.leavePage(this)
    }

    // The result is not delivered here but stored for onResume. The listener is cleared only when
    // it returns true; otherwise it stays for later results.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        mPermissionsCallback = object : Callback {
            override fun invoke(vararg args: Any?) {
                mPermissionListener?.let { listener ->
                    if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                        mPermissionListener = null
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes any blank-check runnable still queued on the main thread and sets
        // WhiteSpaceUtil's interrupt flag. Work already handed to LegoReactManager is not dequeued
        // by this call.
        MainThreadUtils.removeMainCallbacks(mWhiteSpaceRunnable)
        mWhiteSpaceUtil.interrupt = true
        AppContext.hideKeyboard(this)
        super.onDestroy()
        ZMASWindowApiManager.getInstance().removeNavigationListener(this)
        ZMASWindowApiManager.getInstance().removePostNotifyListener(this)

        ZMASCat.clearArgs(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener?) {
        mPermissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    // Three gates apply: the global auto-release switch, this page's _disableAutoRelease, and
    // whether the fragment was already released. If all pass, the fragment is removed and onResume
    // rebuilds it.
    override fun onTrimMemory() {
        LRNLog.d("ZRNActivity, onTrimMemory called")
        if (!LegoReactManager.getInstance().enableAutoRelease()) {
            return
        }

        if (disableAutoRelease || mTrimMemoryHandled) {
            return
        }

        fragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }

        mTrimMemoryHandled = true
    }

    override fun finish() {
        // Also tells ZRouter this activity has finished, so every finish path, including the close
        // buttons and onClose, reaches it.
        super.finish()
        ZRouter.finish(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the fragment, if one exists.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun setJsHandleBackPressed(value: Boolean) {
        mJsHandleBackPressed = value
    }

    override fun onBackPressed() {
        // The fragment gets first refusal; onBackPressedInternal runs only when it returns false
        // or is absent.
        if (fragment?.onBackPressed() == true) {
            return
        }
        onBackPressedInternal()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same three keys that onCreate reads back from savedInstanceState.
        super.onSaveInstanceState(outState)

        outState.putString(keyUrl, url)
        outState.putString(keyOpenOption, openOption?.toJson())
        outState.putParcelable("ROUTER_REQUEST_KEY", routerRequest)
    }

    override fun onLoadComplete() {
        // Hides the error page and schedules the blank-screen check 1500 ms later. Each load
        // completion posts another check.
        showErrorLayout(false)
        MainThreadUtils.postMainDelayed(mWhiteSpaceRunnable, 1500L)
    }

    override fun onLoadFailure(errorCode: Int, msg: String) {
        // Shows the error page with the loader's message; errorCode is not used.
        showErrorLayout(true, msg)
    }

    override fun onException(e: Exception) {
        // An exception with no message shows an empty string, not the default error text, because
        // only null falls back.
        showErrorLayout(true, e.message ?: "")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}
