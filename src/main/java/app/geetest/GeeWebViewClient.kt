/*
 * Controls page loading in the WebViewActivity's web view. Certificate errors cancel the load. In
 * shouldOverrideUrlLoading, URLs containing either of the two checked schemes are sent to an
 * external VIEW intent, and every other URL is loaded in the same view.
 */
package app.geetest

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.welretro.jointdist.web.WebViewActivity

class GeeWebViewClient(val act: WebViewActivity) : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        Log.i("pp_test_h5", "url = " + request?.url)
        val url = request?.url.toString()
        // While the activity has no url, returning false leaves the load to the web view itself.
        if (act.url == null) {
            return false
        }
        try {
            if (url.contains("weixin://") || url.contains("jianshu://")) {

                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(url)
                )

                act.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            return true
        }
        view?.loadUrl(url)
        return true
    }

}
