/*
 * On a global layout pass, hands the scanner view's frame rectangle to its OCR setup. It then
 * shows the scan panel with the phone checkbox checked and the full-screen control hidden, and
 * moves the panel just below the frame.
 */
package com.welretro.jointdist.scan

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.welretro.jointdist.scan.databinding.FragmentScanOcrBinding
import com.welretro.lib_base.ktx.setGone as hide
import com.welretro.lib_base.ktx.setVisible as show

class ScanOcrLayoutListener(
    val fragment: ScanOcrFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val binding = fragment.mBinding as FragmentScanOcrBinding
        val frame = binding.scannerView.frameRect
        binding.scannerView.setOCR(frame, fragment)
        binding.scanItem.root.show()
        binding.scanItem.tvFullScreen.hide()
        binding.scanItem.llChkPhone.show()
        binding.scanItem.chkPhone.setChecked(true)

        // Place the scan panel just below the OCR frame
        val rootView: View = binding.scanItem.root
        val lp = rootView.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is the frame's bottom edge plus 20 px, so a frame ending at 600 gives a
        // top margin of 620.
        lp.topMargin = frame.bottom + 20
        rootView.layoutParams = lp
    }
}
