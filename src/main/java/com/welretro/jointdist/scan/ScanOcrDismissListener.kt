/*
 * Clears the OCR fragment's input whenever the list bottom sheet is dismissed.
 */
package com.welretro.jointdist.scan

import com.welretro.common.widget.ListBottomSheet

class ScanOcrDismissListener(private val fragment: ScanOcrFragment) : ListBottomSheet.DismissListener {
    override fun onDismiss() {
        fragment.clearInput()
    }
}
