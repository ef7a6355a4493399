/*
 * Dispatches MergedFragment clicks by a type code fixed at construction. Values 0 to 5 map to
 * separate actions, such as delete all, cancel, sign, submitting the query, going back and hiding
 * the tips. Any other value handles the lockCheqianAcb checkbox.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import com.google.common.collect.Lists

internal class MergedClickListener(private val fragment: MergedFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> DeleteAllDialogInit(fragment).onDeleteAllClick(fragment)
            1 -> ClearAllDialogInit(fragment).onCancelClick(fragment)
            2 -> SignConfirmDialogSetup.onSignClick(fragment, v)
            3 -> {
                // Submits the trimmed query text as a one-item list, with null as the second
                // argument. Blank text is still submitted. The field is then emptied and refocused
                // for the next entry.
                fragment.onScanResult(
                    Lists.newArrayList(fragment.binding.mergeInputView.editQuery.text.toString().trim()),
                    null
                )
                fragment.binding.mergeInputView.editQuery.setText("")
                fragment.binding.mergeInputView.editQuery.requestFocus()
            }
            4 -> fragment.requireActivity().onBackPressed()
            5 -> fragment.binding.tipsLl.visibility = View.GONE
            else -> {
                Log.i("pp_test_openlock", "lockCheqianAcb-click")
                // The sound plays only when the checkbox reads as checked at the time the click is
                // handled.
                if (fragment.binding.mergeInputView.lockCheqianAcb.isChecked) {
                    ZtoRawAudioManager.Holder.instance.play(R.raw.express_open_lock)
                }
            }
        }
    }
}
