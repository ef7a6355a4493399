/*
 * Reacts to LiveData results for the SMS send screen, and the constructor mode picks the branch.
 * Mode 0 appends a newly added address label, while other modes confirm that a send was submitted
 * and record it.
 */
package com.welretro.jointdist.search.ui

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.AddressLabelResp
import com.welretro.lib_base.ktx.putSpValue

class CategorySmsSendObserver(
    val fragment: CategorySmsSendFragment,
    val mode: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                t as AddressLabelResp
                fragment.smsAddressLableAdapter.addData(t)
                // The label list is refreshed in full after addData, and the input is cleared for
                // the next label.
                fragment.smsAddressLableAdapter.notifyDataSetChanged()
                fragment.mBinding.smsEditText.text?.clear()
            }
            else -> {
                // The cast only checks the type; the value itself is not used.
                t as Boolean?
                ToastUtils.showShort("短信发送请求已提交")
                putSpValue(fragment, "send_sms", true)
            }
        }
    }
}
