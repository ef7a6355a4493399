/*
 * Toggles the merge input panel. A checked box shows the phone and waybill inputs and the value
 * text and hides the title, and every change clears the graphic overlay.
 */
package com.welretro.jointdist.scan

import android.view.View
import android.widget.CompoundButton

/**
 * 勾选后显示手机号、运单号输入和发送短信，并隐藏保存按钮
 */
internal class MergedCheckListener(private val fragment: MergedFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only a user press counts: a programmatic check has isPressed false, so the inputs stay
        // hidden.
        val isCheckedState = buttonView!!.isPressed && isChecked
        fragment.mBinding.mergeInputView.clPhone.visibility = if (isCheckedState) View.VISIBLE else View.GONE
        fragment.mBinding.mergeInputView.clExpressOrder.visibility =  if (isCheckedState) View.VISIBLE else View.GONE
        fragment.mBinding.uppanelList.valueText.visibility =  if (isCheckedState) View.VISIBLE else View.GONE
        fragment.mBinding.uppanelList.titleText.visibility =  if (isCheckedState) View.GONE else View.VISIBLE
        fragment.mBinding.graphicView.clearGraphics()
    }
}
