package com.welretro.lib_base.ktx

import android.widget.ImageView

/** Redraws the image view after its drawable or tint was changed in place (a recycled list row). */
fun ImageView.refreshImage() = invalidate()
