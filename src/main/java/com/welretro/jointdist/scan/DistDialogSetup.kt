/*
 * Prepares a DistDialog by filling its fields from the view model's jt and yt values, skipping any
 * that are null. It then wires confirm and cancel. The companion handler resets the same dialog
 * flag and lock checkbox that a confirm resets.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import com.welretro.common.widget.DistDialog

class DistDialogSetup(private val fragment: MergedFragment) : (DistDialog) -> Unit {
  override fun invoke(showDistDialog: DistDialog) {
    fragment.viewModel.jtCarSignNum.get()?.apply {
      showDistDialog.binding.bodyText = this
    }
    fragment.viewModel.ytCarSignNum.get()?.apply {
      showDistDialog.binding.inputText = this
    }

    // A new DistDialogConfirmAction is built on each confirm, and the dialog is dismissed only
    // after it has stored the values.
    showDistDialog.confirmListener = { jt, yt -> DistDialogConfirmAction(fragment)(jt, yt); showDistDialog.dismiss() }
    showDistDialog.cancelListener = MergedClickListener2(fragment, 0)
  }
  companion object {
    fun onShowDistDialogClick(fragment: MergedFragment, view: View) {
      fragment.apply {
        cheQianDialogActive = false
        lockCheckBox?.isChecked = false
        Log.i("pp_test_dialog", "cheQianDialogShow = $cheQianDialogActive")
      }
    }
  }
}
