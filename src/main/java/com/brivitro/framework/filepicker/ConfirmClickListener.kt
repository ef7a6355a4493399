/*
 * Reports a confirmed pick with a new list of the currently selected files, then closes the
 * picker.
 */
package com.brivitro.framework.filepicker

import android.view.View

class ConfirmClickListener(private val activity: FilePickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.callback?.onResult(false, listOf(*activity.viewModel.selectedFiles.toTypedArray()))
        activity.finish()
    }
}
