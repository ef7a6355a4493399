/*
 * Click handler that clears the current scan input and then requests camera permission for the
 * fragment.
 */
package com.welretro.jointdist.scan

import android.view.View

internal class CameraPermissionClickListener(
    private val fragment: MergedFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.clearScanInput()
        ScanPermissions.requestCameraPermission(fragment)
    }
}
