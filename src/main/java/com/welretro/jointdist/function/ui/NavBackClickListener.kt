/*
 * Handles the toolbar back button for two fragment types. The secondary constructor used decides
 * the mode, and the mode decides how the stored target is cast and handled.
 */
package com.welretro.jointdist.function.ui

import android.view.View
import dialog.showNormalDialog

/**
 * The mode and the target always come from the same constructor, so the cast in onClick matches
 * the target's real type.
 */
class NavBackClickListener private constructor(
    private val mode: Int,
    private val target: Any
) : View.OnClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
        const val DEFAULT_MODE = 1
    }

    /**
     * DEFAULT_POSITION and DEFAULT_MODE act here only as mode tags.
     */
    constructor(fragment: FunctionConfigFragment) : this(DEFAULT_POSITION, fragment)

    constructor(fragment: SendSomeElseFragment) : this(DEFAULT_MODE, fragment)

    override fun onClick(view: View) {
        when (mode) {
            DEFAULT_POSITION -> (target as FunctionConfigFragment).apply {
                requireActivity().onBackPressed()
            }
            DEFAULT_MODE -> (target as SendSomeElseFragment).apply {
                // 修改过相关参数则由用户选择保存或者不保存，否则直接退出
                if (modified) {
                    showNormalDialog(SendSomeElseInitListener(this))
                } else {
                    requireActivity().onBackPressed()
                }
            }
        }
    }
}
