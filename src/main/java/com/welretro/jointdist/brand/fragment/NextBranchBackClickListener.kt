/*
 * Click handler for AddNextBranchFragment: kind 0 performs the activity's back navigation, and any
 * other kind checks useAcb and unchecks disableAcb, the reverse of NextBranchActionClickListener.
 */
package com.welretro.jointdist.brand.fragment

import android.view.View

class NextBranchBackClickListener(
    val fragment: AddNextBranchFragment,
    val kind: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                fragment.binding.useAcb.isChecked = true
                fragment.binding.disableAcb.isChecked = false
            }
        }
    }
}
