/*
 * Click handler that shows a bottom sheet listing the view model's take-photo options and does
 * nothing when that configuration is null.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.widget.ListBottomSheet
import com.welretro.jointdist.scan.adapter.ListBottomTakePhotoAdapter

internal class TakePhotoSheetClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        val takePhotoList = fragment.viewModel.takePhotoConfig ?: return
        // The adapter gets a new mutable list built from the configuration.
        val adapter = ListBottomTakePhotoAdapter(takePhotoList.toMutableList())
        val sheet = ListBottomSheet()
        // The unchecked cast lets the typed adapter fill the sheet's adapter slot for Any items.
        sheet.adapter = adapter as BaseQuickAdapter<Any, BaseViewHolder>
        sheet.replaceAndShow(fragment.parentFragmentManager)
    }

}
