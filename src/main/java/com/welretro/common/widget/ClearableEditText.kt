/*
 * Adds an after-text-changed callback to the clearable field. Assigning the property registers a
 * single TextWatcher the first time, and that watcher reads the property's current value on every
 * change. Later assignments therefore only swap the callback, and assigning null silences it
 * without removing the watcher.
 */
package com.welretro.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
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

    /** Runs after every change of the text (InputPhoneDialog hides its error tip with it). */
    var afterTextChanged: ((Editable?) -> Unit)? = null
        set(value) {
            field = value
            // This guard keeps repeated assignments from stacking watchers; without it, each
            // assignment would add one more watcher and run the callback several times per edit.
            if (!watching) {
                watching = true
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@ClearableEditText.afterTextChanged?.invoke(s)
                    }
                })
            }
        }

    /**
     * Becomes true once the watcher is registered and is never reset.
     */
    private var watching = false
}
