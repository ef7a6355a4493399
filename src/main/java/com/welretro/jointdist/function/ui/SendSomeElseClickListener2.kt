/*
 * Routes a click on the send-some-else screen by kind: 0 goes to SendSomeElseInitListener's save
 * handling, and any other kind saves the configuration directly.
 */
package com.welretro.jointdist.function.ui

import android.view.View

class SendSomeElseClickListener2 : View.OnClickListener {

    val fragment: SendSomeElseFragment
    val kind: Int

    constructor(fragment: SendSomeElseFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> SendSomeElseInitListener.onSaveClick(
                fragment,
                view
            )
            else -> {
                fragment.saveConfig()
            }
        }
    }

}
