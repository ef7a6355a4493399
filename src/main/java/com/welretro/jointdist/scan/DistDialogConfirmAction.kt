/*
 * Handles confirmation of the dist dialog for MergedFragment. If jt or yt differs from the value
 * stored in the view model, it sends a change request with the adapter's orders before storing
 * both values. It then clears the dialog flag and the lock checkbox.
 */
package com.welretro.jointdist.scan

import android.util.Log

class DistDialogConfirmAction(private val fragment: MergedFragment) : (String, String) -> Unit {
  override fun invoke(jt: String, yt: String) {
    if (fragment.viewModel.jtCarSignNum.get() != jt || fragment.viewModel.ytCarSignNum.get() != yt) {
      fragment.viewModel.changeCQHPrintLogRequest(
        fragment.orderListAdapter.data,
        jt,
        yt
      )
    }
    fragment.viewModel.ytCarSignNum.set(yt)
    fragment.viewModel.jtCarSignNum.set(jt)
    fragment.cheQianDialogActive = false
    fragment.lockCheckBox?.isChecked = false
    Log.i("pp_test_dialog", "cheQianDialogShow = ${fragment.cheQianDialogActive}")
  }
}
