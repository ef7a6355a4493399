/*
 * Supplies the error-state layout to LoadSir, keeping the base reload handling.
 */
package com.welretro.lib_base.loadsir

import com.kingja.loadsir.callback.Callback
import com.welretro.lib_base.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_error
}
