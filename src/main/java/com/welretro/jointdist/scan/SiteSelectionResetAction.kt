/*
 * Clears the lock checkbox that matches the view model type: the next-site one for type 8,
 * otherwise the site lock.
 */
package com.welretro.jointdist.scan

class SiteSelectionResetAction(private val fragment: MergedFragment) : () -> Unit {
    override fun invoke() {
        when (fragment.viewModel.type) {
            8 -> fragment.binding.mergeInputView.chkNextSite.isChecked = false
            else -> fragment.binding.mergeInputView.chkLock.isChecked = false
        }
    }
}
