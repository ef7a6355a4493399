/*
 * Reports a cancelled pick with an empty list to any callback, then closes the picker.
 */
package com.brivitro.framework.filepicker

import android.view.View

class CancelClickListener(private val activity: FilePickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.callback?.onResult(true, listOf())
        activity.finish()
    }
}
