/*
 * Applies a chosen sign type: it stores it on the fragment, shows its name, saves it under
 * "sign_type", and updates the stored scans through the view model.
 */
package com.welretro.jointdist.scan

import com.welretro.common.bean.SignTypeBean
import com.welretro.lib_base.utils.SpUtils

class SignTypeSelectAction(private val fragment: MergedFragment) : (SignTypeBean) -> Unit {
  override fun invoke(bean: SignTypeBean) {
    fragment.signType = bean
    fragment.mBinding.mergeInputView.tvThird.text = bean.signTypeName
    SpUtils.put("sign_type", bean)
    fragment.viewModel.updateScanDbSignType(bean)
  }
}
