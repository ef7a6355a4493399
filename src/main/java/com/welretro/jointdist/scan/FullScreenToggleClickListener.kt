/*
 * Click handler that switches the sliding panel between two heights. It uses the button label as
 * the current state and flips the label each time.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.jointdist.scan.databinding.IncludeScanItemBinding
import density.DensityUtil

internal class FullScreenToggleClickListener(
    private val binding: IncludeScanItemBinding,
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 屏幕占比
        if (binding.tvFullScreen.text.equals(fragment.getString(R.string.scan_full_screen))) {
            fragment.mBinding.slidingPanel.setPanelHeight(
                DensityUtil.dp2px(
                    fragment.requireContext(),
                    100f
                )
            )
            binding.tvFullScreen.text = fragment.getString(R.string.scan_half_screen)
        } else {
            fragment.mBinding.slidingPanel.setPanelHeight(
                DensityUtil.dp2px(
                    fragment.requireContext(),
                    300f
                )
            )
            binding.tvFullScreen.text = fragment.getString(R.string.scan_full_screen)
        }
        //全屏该表控件
        fragment.graphicView?.postInvalidate()
    }
}
