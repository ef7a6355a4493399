/*
 * Supplies the loading layout to LoadSir; the attach and detach overrides only defer to the base
 * class.
 */
package com.welretro.lib_base.loadsir

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.welretro.lib_base.R

class LoadingCallback : Callback() {

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
    }
    override fun onCreateView(): Int {
        return R.layout.base_layout_loading
    }
    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Keeps the success content visible beneath the loading layout.
     */
    override fun getSuccessVisible(): Boolean {
        return true
    }

    /**
     * Returning true consumes taps, so the loading view never triggers a reload.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }

}
