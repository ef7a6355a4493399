/*
 * Dismiss listener for a list bottom sheet; closing the sheet runs nothing.
 */
package com.welretro.jointdist.search.ui

import com.welretro.common.widget.ListBottomSheet

class ListBottomSheetDismissListener : ListBottomSheet.DismissListener {
    override fun onDismiss() {}
}
