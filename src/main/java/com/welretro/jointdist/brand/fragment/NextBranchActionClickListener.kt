/*
 * Click handler for AddNextBranchFragment: kind 0 asks the fragment to save, and any other kind
 * checks disableAcb and unchecks useAcb.
 */
package com.welretro.jointdist.brand.fragment

import android.view.View

class NextBranchActionClickListener(
    val fragment: AddNextBranchFragment,
    val kind: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                fragment.saveBrand()
            }
            else -> {
                fragment.binding.useAcb.isChecked = false
                fragment.binding.disableAcb.isChecked = true
            }
        }
    }
}
