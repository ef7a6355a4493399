/*
 * Each run requests focus on the query field of the merged input view in the given fragment's
 * binding.
 */
package com.welretro.jointdist.scan

/**
 * Posted after a manual entry of the merged scan screen was submitted: focus goes back to the
 * entry field, so the next (keyboard-style) scan lands there.
 */
class MergedEntryRefocus(private val fragment: MergedFragment) : Runnable {
    override fun run() {
        fragment.binding.mergeInputView.editQuery.requestFocus()
    }
}
