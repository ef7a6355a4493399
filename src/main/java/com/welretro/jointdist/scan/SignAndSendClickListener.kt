/*
 * Click handler that reports sign, send-message and combined events to analytics and then asks the
 * view model to count empty-status entries in the displayed list.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.umeng.analytics.MobclickAgent
import com.brivitro.framework.zmas.ZMASCat

internal class SignAndSendClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The shared logParams map is changed in place. The first two events carry fromPage
        // signAndSendButton, the later Umeng and ZMAS events carry scanPage, and scanPage stays in
        // the map afterward.
        fragment.logParams.put("fromPage", "signAndSendButton")
        MobclickAgent.onEvent(fragment.context, "sign", fragment.logParams)
        MobclickAgent.onEvent(fragment.context, "sendMsg", fragment.logParams)

        fragment.logParams.put("fromPage", "scanPage")
        MobclickAgent.onEvent(
            fragment.context,
            "signAndSendMessage",
            fragment.logParams
        )

        ZMASCat.event("signAndSendMessage_scanPage", fragment.logParams.toMap())
        fragment.viewModel.countEmptyStatusLink(fragment.orderListAdapter.data)
    }
}
