/*
 * Applies a site the user picked. For type 8 it replaces the fragment's next site; for other types
 * it replaces the site name in the input view. Either way it takes the site's express list and
 * clears the matching lock checkbox. If a previous name was set, it then asks the view model to
 * log the change for every bill currently in the list.
 */
package com.welretro.jointdist.scan

import com.welretro.jointdist.scan.bean.BillInfoVo
import com.welretro.jointdist.scan.bean.SiteInfo

class SiteSelectedAction(private val fragment: MergedFragment) : (SiteInfo) -> Unit {
    override fun invoke(it: SiteInfo) {
        val fromSiteName: String?
        when (fragment.viewModel.type) {
            8 -> {
                fromSiteName = fragment.nextSiteName
                fragment.nextSiteName = it.siteName
                fragment.binding.mergeInputView.tvNextSite.setText(fragment.nextSiteName)
                fragment.viewModel.expressList = it.expressList
                fragment.binding.mergeInputView.chkNextSite.isChecked = false

            }
            else -> {
                fromSiteName = fragment.binding.mergeInputView.tvSiteName.text.toString()
                fragment.binding.mergeInputView.tvSiteName.text = it.siteName
                fragment.viewModel.expressList = it.expressList
                fragment.binding.mergeInputView.chkLock.isChecked = false
            }
        }
        val toNextSiteName = it.siteName
        // If the previous name is blank or equals this fixed string, the UI has already been
        // updated above but no log request is sent.
        if (fromSiteName.isNullOrBlank() || fromSiteName == "\u9009\u62e9\u4e0b\u4e00\u7ea7\u7f51\u70b9") {
            return
        }
        val billList = fragment.orderListAdapter.data.map { r ->
            BillInfoVo(r.billCode, r.expressCode)
        }
        fragment.viewModel.requestEditNextStationLog(
            toNextSiteName,
            fromSiteName,
            billList
        )
    }
}
