/*
 * Dispatches clicks for a BaseScanFragment by the kind fixed at construction. Kind 0 goes to
 * DeleteAllDialogConfig.onDeleteAllClick, kind 1 submits the typed bill code, and any other kind
 * hides the tips row. The submit path logs the code, passes it to onScanResult as a one-element
 * list, and then clears and refocuses the input for the next entry.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.google.common.collect.Lists
import com.brivitro.framework.zmas.ZMASLog

class BaseScanClickListener2(val fragment: BaseScanFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> DeleteAllDialogConfig.onDeleteAllClick(fragment, view)
            1 -> onSubmit0(fragment, view)
            else -> {
                val b = fragment

                val unusedFlag = BaseScanFragment.unusedFlag
                b.mBinding.tipsLl.visibility = View.GONE
            }
        }
    }

    private fun onSubmit0(b: BaseScanFragment, view: View) {
        val unusedFlag = BaseScanFragment.unusedFlag
        val billCode = b.mBinding.inputEditText.text.toString().trim()
        var text: String
        // A blank code leaves the billCode part out of the log text, so input of only spaces logs
        // "module_scan,otherPda insert ".
        if (billCode.isBlank()) {
            val stringBuilder = StringBuilder()
            val append = stringBuilder.append("module_scan").append(",otherPda insert ")
            text = append.toString()
        } else {
            val stringBuilder2 = StringBuilder()
            val append = stringBuilder2.append("module_scan").append(",billCode = ").append(billCode)
                .append(",otherPda insert ")
            text = append.toString()
        }

        ZMASLog.info(text, "module_scan", "Default")
        // The trimmed code is forwarded even when blank, so an empty entry still reaches
        // onScanResult as a list holding "".
        b.onScanResult(Lists.newArrayList(billCode), null)
        // Clearing the field and then requesting focus readies it for the next scan or typed code.
        b.mBinding.inputEditText.setText("")
        b.mBinding.inputEditText.requestFocus()
    }
}
