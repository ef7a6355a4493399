package com.welretro.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The clearable text field as the layouts and bindings name it; all behaviour is ClearEditText's.
 */
class ClearableEditText : ClearEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )
}
