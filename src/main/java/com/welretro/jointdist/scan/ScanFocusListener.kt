/*
 * Focus listener that branches on the owner given to its constructor. For a BaseScanFragment,
 * losing focus posts a BaseScanRunnable of kind 1 after 50 ms. For a MergedFragment, losing focus
 * puts focus back on the query edit text after 50 ms. For a ZMASDialogEditText the event is
 * forwarded to that type's static onFocusChange.
 */
package com.welretro.jointdist.scan

import android.view.View
import com.brivitro.framework.zmas.window.api.dialog.ZMASDialogEditText

class ScanFocusListener private constructor(
    val kind: Int,
    val owner: Any,
) : View.OnFocusChangeListener
{
    constructor(fragment: BaseScanFragment) : this(kind = 0, owner = fragment)
    constructor(fragment: MergedFragment) : this(kind = 1, owner = fragment)
    constructor(editText: ZMASDialogEditText) : this(kind = 2, owner = editText)

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {  
                // BaseScanFragment  
                if (!hasFocus) {  
                    v.postDelayed(BaseScanRunnable(owner as BaseScanFragment, 1), 50)  
                }  
            }
            1 -> {
                if (!hasFocus) {
                    v.postDelayed({ (owner as MergedFragment).binding.mergeInputView.editQuery.requestFocus() }, 50)
                }
            }
            else -> {

                ZMASDialogEditText.onFocusChange(owner as ZMASDialogEditText, v, hasFocus)

            }
        }
    }
}
