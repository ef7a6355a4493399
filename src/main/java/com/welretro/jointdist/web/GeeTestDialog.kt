/*
 * Shows a web verification page inside a dialog and lets the page report back through a JavaScript
 * bridge. onCreateView inflates the data-bound layout and enables JavaScript and DOM storage on
 * its WebView. It then points the shared bridge's callback at a GeeTestCallback built from this
 * dialog, exposes the bridge to the page and loads the page. onStart then sizes the window from
 * the screen width.
 */
package com.welretro.jointdist.web

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.welretro.jointdist.web.databinding.DialogGeetestBinding
import app.geetest.DialogVerifyCallback as GeeTestCallback
import app.geetest.GeeVerifyBridge as JsBridge

/**
 * Because every constructor parameter has a default, there is a no-argument constructor, which
 * fragment recreation needs; instances built that way get the no-op lambda.
 */
class GeeTestDialog(val onVerifySuccess: (String) -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore), the caller's callback is gone, so
        // the dialog closes and the user starts the check again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<DialogGeetestBinding>(
                inflater,
                R.layout.dialog_geetest,
                container,
                false
            )

        val webView = binding.webView
        webView.settings.apply {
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
        // The bridge's callback is shared state, so each newly created view replaces the previous
        // dialog's callback.
        JsBridge.callback = GeeTestCallback(this)
        webView.addJavascriptInterface(JsBridge, "joint_dist")
        // The interface is added before loading because it only takes effect for pages loaded
        // afterwards.
        webView.loadUrl("https://h5.app.example/htmls/iam-login.html")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 设置Dialog的大小
        val dialog: Dialog = requireDialog()
        val window: Window? = dialog.window
        if (window != null) {
            // 设置Dialog的宽度和高度
            val params = window.attributes
            val width = ScreenUtils.getScreenWidth()
            // On a 1080-pixel-wide screen this is (1080 * 0.85).toInt() = 918, which is applied to
            // both width and height.
            val height = (width * 0.85).toInt()
            params.width = height
            params.height = height
            window.attributes = params
        }
    }
}
