/*
 * Relays the ID from page script to whichever callback is stored at the time; with none set, the
 * call is dropped.
 */
package app.geetest

import android.webkit.JavascriptInterface

object GeeVerifyBridge {
    /** h5验证通过后的通知对象 */
    @JvmField
    var callback: GeeVerifyCallback? = null

    /** h5验证通过会调用此函数 */
    @JavascriptInterface
    fun backGeeVerifyId(verifyId: String) {
        callback?.onVerifyId(verifyId)
    }

}
