/*
 * Empties an image view and takes it out of the layout so that it uses no space.
 */
package com.welretro.lib_base.ktx

import android.view.View
import android.widget.ImageView

/**
 * The logo slot of a row without a remote logo: no image, and the slot hidden (a recycled row may
 * have shown one).
 */
fun ImageView.loadDrawableLogo() {
    setImageDrawable(null)
    visibility = View.GONE
}
