/*
 * Opens a routed URL in a com.tencent.smtt WebView under a toolbar showing a title. initView
 * injects the route extras, and initData then styles the bars, sets the title and back button,
 * configures the WebView, attaches the shared JS bridge and the chrome and page clients, and loads
 * url. Back presses first move through the page history. onDestroy empties and detaches the
 * WebView before destroying it.
 */
package com.welretro.jointdist.web

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.WebView
import com.welretro.common.widget.DispatchingClickListener
import com.welretro.jointdist.web.databinding.WebViewActivityWebBinding
import com.welretro.lib_base.base.BaseActivity
import app.geetest.GeeVerifyBridge as JsBridge
import app.geetest.ProgressChromeClient as WebChromeHandler
import app.geetest.ActivityVerifyCallback as WebViewCallback
import app.geetest.GeeWebViewClient as WebViewHandler
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.immersion.ImmersionController

@Route(path = "/web_view/web_view_activity")
class WebViewActivity : BaseActivity<WebViewActivityWebBinding>() {

    companion object {
        /**
         * Not read anywhere in this class.
         */
        const val DEFAULT_CODE = 0
    }

    @Autowired(name = "webViewTitle")
    @JvmField
    var title: String? = null

    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    @Autowired(name = "go_main")
    @JvmField
    var goMain = false

    lateinit var mWebView: WebView

    override fun getLayoutId(): Int {
        return R.layout.web_view_activity_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Fills title, url and goMain from the intent extras. initData reads these fields, and a
        // missing url makes the url!! there throw.
        RouterHelper.getInstance().inject(this)
    }

    override fun initData() {
        mWebView = mBinding.mWebView

        ImmersionController.create(this).apply {
            statusBarColor(R.color.grey_ff_f6)
            navigationBarColor(R.color.grey_ff_f6)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            applyStatusBar()
        }

        mBinding.apply {
            title?.also {
                toolbarLayout.tvTitle.text = it
            }
            toolbarLayout.backButton.setOnClickListener(DispatchingClickListener(this@WebViewActivity))
        }

        mWebView.settings.apply {
            // 设置是否允许访问内容数据
            allowContentAccess = true
            // 启用DOM存储（localStorage）
            domStorageEnabled = true
            //是否允许访问文件
            allowFileAccess = true
            // 设置此属性，可任意比例缩放。大视图模式
            useWideViewPort = true
            // 和setUseWideViewPort(boolean)一起解决网页自适应问题
            loadWithOverviewMode = true
            // 启用JavaScript
            javaScriptEnabled = true
        }

        // Takes over the bridge's single shared callback, which GeeTestDialog also assigns, so the
        // most recently set screen receives the page's calls.
        JsBridge.callback = WebViewCallback(this@WebViewActivity)
        mWebView.addJavascriptInterface(JsBridge, "joint_dist")

        // 设置WebChromeClient
        mWebView.webChromeClient = WebChromeHandler(this)

        // 设置WebViewClient
        mWebView.webViewClient = WebViewHandler(this)

        // 加载URL
        mWebView.loadUrl(url!!)

    }

    /**
     * When goMain is set, the main activity is opened first, and then the WebView either goes back
     * one page or the activity closes as usual. With goMain true and one page of history, the main
     * activity opens and the WebView also steps back.
     */
    override fun onBackPressed() {
        if (goMain) {
            RouterHelper.getInstance().build("/main/main_activity").navigation()
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The page is blanked and its history cleared. The view is then taken out of its parent
        // before destroy() is called.
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView.clearHistory()
        (mWebView.parent as ViewGroup).removeView(mWebView)
        mWebView.destroy()
        super.onDestroy()
    }

    /**
     * A back key-down is consumed here, so it never reaches the default handling. With no WebView
     * history it falls through to onBackPressed, which checks canGoBack again and applies goMain.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                } else {
                    onBackPressed()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
