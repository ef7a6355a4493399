/*
 * Dispatches a click to PatchArrivalFragment or UploadTimeSettingFragment according to kind. Kind
 * 0 saves. Kind 1 leaves the patch arrival screen, asking for confirmation first when its adapter
 * reports changed settings. Kind 2 submits the upload time setting.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import com.welretro.lib_base.ktx.popFragment
import dialog.DialogHelper

class FragmentClickListener : View.OnClickListener {

    val kind: Int
    val owner: Any

    /**
     * The caller must pass 0 or 1; any other value reaches the else branch, whose cast to
     * UploadTimeSettingFragment fails.
     */
    constructor(fragment: PatchArrivalFragment, kind: Int) : super() {
        this.kind = kind
        this.owner = fragment
    }

    constructor(fragment: UploadTimeSettingFragment) : super() {
        this.kind = 2
        this.owner = fragment
    }

    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> PatchArrivalInitListener.onSaveClick(
                owner as PatchArrivalFragment,
                view
            )
            1 -> {
                val fragment = owner as PatchArrivalFragment
                if (fragment.adapter.isConfigChanged) {
                    DialogHelper.showConfirmDialog(
                        fragment, PatchArrivalInitListener(fragment)
                    )
                } else {
                    fragment.popFragment()
                }
            }
            else -> {
                val fragment = owner as UploadTimeSettingFragment
                fragment.submit()
            }
        }
    }

}
