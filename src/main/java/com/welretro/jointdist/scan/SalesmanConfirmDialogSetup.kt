/*
 * Shows a business's tip content in a titled NormalDialog. On confirm, it stores the selected
 * business in preferences and publishes it to the fragment's view model.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.welretro.common.widget.NormalDialog
import com.welretro.jointdist.scan.bean.BusinessNoPassBean
import com.welretro.lib_base.utils.SpUtils

class SalesmanConfirmDialogSetup(
    private val businessNoPassBean: BusinessNoPassBean,
    private val fragment: MergedFragment
) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.setMessage(businessNoPassBean.tipContent)
        dialog.setTitleText("\u63d0\u793a")
        dialog.setConfirmListener {
            saveSalesman(fragment, businessNoPassBean, it)
        }
    }

    companion object {
        fun saveSalesman(fragment: MergedFragment, bean: BusinessNoPassBean, view: View) {
            // The preference key depends on the view model type, and types 1, 2 and 8 each have
            // their own key. Any other type skips storage but still posts the value to
            // salesmanLiveData.
            when (fragment.viewModel.type) {
                1 -> SpUtils.put("dao_pai_saleman", bean.selectBusiness)
                2 -> SpUtils.put("pai_saleman", bean.selectBusiness)
                8 -> SpUtils.put("fa_pai_saleman", bean.selectBusiness)
            }
            fragment.viewModel.salesmanLiveData.postValue(bean.selectBusiness)
        }
    }
}
