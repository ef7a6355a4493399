package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import com.google.common.collect.Lists

private class MergedClickListener(private val fragment: MergedFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> `MergedFragment$initListener$17$1`.onDeleteAllClick(fragment, v)
            1 -> `MergedFragment$initListener$7$1`.onCancelClick(fragment, v)
            2 -> `MergedFragment$registerObserve$1$1`.onSignClick(fragment, v)
            3 -> {
                // The trimmed manual entry is handled as a one-code list; an empty entry is still
                // passed on as one empty string.
                fragment.handleScanCodes(
                    Lists.newArrayList(fragment.binding.layoutOperate.etManualInput.text.toString().trim()),
                    null
                )
                // The field is cleared and refocused so the next code can be typed at once.
                fragment.binding.layoutOperate.etManualInput.setText("")
                fragment.binding.layoutOperate.etManualInput.requestFocus()
            }
            4 -> fragment.requireActivity().onBackPressed()
            5 -> fragment.binding.layoutTip.visibility = View.GONE
            else -> {
                Log.i("pp_test_openlock", "lockCheqianAcb-click")
                // The sound plays only when the checkbox is checked after the click.
                if (fragment.binding.layoutOperate.lockCheqianAcb.isChecked) {
                    ZtoRawAudioManager.Holder.instance.play(R.raw.express_open_lock)
                }
            }
        }
    }
}
