/*
 * Returns a verification ID to whoever started the WebViewActivity. The ID goes under the extra
 * gee_verify_id with RESULT_OK, and then the activity finishes.
 */
package app.geetest

import android.app.Activity
import android.content.Intent
import com.welretro.jointdist.web.WebViewActivity

/**
 * 极验验证通知器，跳转页面通知
 */
class ActivityVerifyCallback(val activity: WebViewActivity) : GeeVerifyCallback {
    override fun onVerifyId(verifyId: String) {
        val intent = Intent()
        intent.putExtra("gee_verify_id", verifyId)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
