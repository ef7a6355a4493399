/*
 * Handles clicks on the SMS send screen. Mode 0 goes back through the host activity, and any other
 * mode opens a normal dialog whose confirm button is handled by a SearchClickListener.
 */
package com.welretro.jointdist.search.ui

import android.view.View
import dialog.DialogHelper

class CategorySmsSendClickListener(val fragment: CategorySmsSendFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                DialogHelper.showNormalDialog(fragment) {
                    val dialog = this
                    dialog.setConfirmListener(SearchClickListener(dialog))
                }
            }
        }
    }

}
