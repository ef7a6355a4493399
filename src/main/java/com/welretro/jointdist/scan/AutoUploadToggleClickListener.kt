/*
 * Click handler that flips the visibility of the fragment's auto-upload container on every tap.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.lib_base.ktx.toggleVisibility

internal class AutoUploadToggleClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.mBinding.clAutoUpload.toggleVisibility()
    }
}
