/*
 * Applies LiveData updates to a ScanConfigFragment by kind. Kind 0 removes an address label at the
 * given index, and any other kind shows the salesman's nickname.
 */
package com.welretro.jointdist.scan

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.welretro.common.bean.BusinessResp
import com.welretro.lib_base.utils.SpUtils

class ScanConfigObserver (private val kind: Int, private val owner: ScanConfigFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner
                val it = it as Int?
                fragment.apply {
                    Log.i("pp_test_delete", "it:$it")
                    template?.let { t ->
                        smsAddressLableAdapter.data.forEachIndexed { index, any ->
                            if (any.isChecked && index == it) {
                                Log.i("pp_test_delete", "i:$index")
                                t.resetAddressLabel()
                                t.resetAddressId()
                            }
                        }
                        // The index must be non-null; a null value throws here.
                        smsAddressLableAdapter.remove(it!!)
                        smsAddressLableAdapter.notifyDataSetChanged()
                        mBinding.emplateManageItem.titleView.setText(t.formatContentSpanColor)
                        // Dispatch and sign templates are counted the same way (see refreshTemplateView).
                        val count = t.getOtherLimitLength(mBinding.emplateManageItem.titleView.text.length)
                        // Shown as the count over 67, e.g. "45/67".
                        mBinding.emplateManageItem.subtitleView.text = "$count/67"
                        // Warns when the count passes 67: e.g. 70 shows the tip and 67 hides it.
                        mBinding.tvSmsLimitTips.visibility = if (count > 67) View.VISIBLE else View.GONE
                    }
                    // Saves the template under the transient key even when it is null.
                    SpUtils.put("PAI_SMS_MODULE_TRANSIENT", template)
                }
            }
            else -> {
                val fragment = owner
                val it = it as BusinessResp.Data
                fragment.apply {
                    mBinding.saleManTv.text = it.nickName
                }
            }
        }
    }
}
