/*
 * Builds a NormalDialog with its title area hidden, leaving the message and both buttons as they
 * are.
 */
package com.welretro.common.widget

import android.content.Context
import android.view.View

/**
 * 无头部的dialog
 */

class NoTitleDialog(context: Context) : NormalDialog(context) {

    init {
        binding.titleLayout.visibility = View.GONE
    }

    override fun setMessage(message: String) {
        super.setMessage(message)
    }
}
