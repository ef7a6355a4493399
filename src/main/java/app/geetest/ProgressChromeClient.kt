/*
 * Shows page loading progress on the activity's progress bar: the bar is visible with the current
 * value below 100 and hidden at 100. Each update is also passed to
 * NBSWebChromeX5Client.initJSMonitorX5.
 */
package app.geetest

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.welretro.jointdist.web.WebViewActivity

class ProgressChromeClient(val act: WebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        val isLoading = newProgress != 100
        act.mBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        act.mBinding.progressBar.progress = newProgress
        NBSWebChromeX5Client.initJSMonitorX5(view, newProgress)
    }

}
