/*
 * Routes a click on the patch arrival screen by kind: 0 hands the click to
 * PatchArrivalInitListener's exit handling, and any other kind saves the configuration.
 */
package com.welretro.jointdist.function.ui

import android.view.View

class PatchArrivalClickListener2 : View.OnClickListener {
    val fragment: PatchArrivalFragment
    val kind: Int

    constructor(fragment: PatchArrivalFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> PatchArrivalInitListener.onExitClick(
                fragment,
                view
            )
            else -> {
                fragment.saveConfig()
            }
        }
    }

}
