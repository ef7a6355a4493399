/*
 * Click handler that opens the sign-type dialog with the loaded sign types and does nothing while
 * that value is null.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class SignTypeClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val signTypes = fragment.viewModel.signTypes.value ?: return
        fragment.showSignTypeDialog(signTypes)
    }
}
