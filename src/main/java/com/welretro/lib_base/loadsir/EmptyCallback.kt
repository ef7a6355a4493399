/*
 * Supplies the empty-state layout to LoadSir; returning false from onReloadEvent lets taps reach
 * the reload listener.
 */
package com.welretro.lib_base.loadsir

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.welretro.lib_base.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int  = R.layout.base_layout_empty

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return false
    }
}
