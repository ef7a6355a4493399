/*
 * Dismiss listener shared by two owners, with the constructor fixing which one applies. For a
 * BaseScanFragment it requests the camera permission once the dialog closes. For a
 * WebImageShareHandler it clears the handler's pending text and its line and QR text view
 * references.
 */
package com.welretro.jointdist.scan

import android.content.DialogInterface
import com.brivitro.framework.webapp.bridge.WebImageShareHandler

class ScanDismissListener private constructor(
    val kind: Int,
    val owner: Any,
) : DialogInterface.OnDismissListener
{
    constructor(fragment: BaseScanFragment) : this(kind = 0, owner = fragment)
    constructor(handler: WebImageShareHandler) : this(kind = 1, owner = handler)

    override fun onDismiss(dialog: DialogInterface?) {
        when(kind) {
            0 -> {
                ScanPermissions3.requestCameraPermission(owner as BaseScanFragment)
            }
            else -> {
                val service = owner as WebImageShareHandler
                service.pendingText = null
                service.lineView = null
                service.qrTextView = null
            }
        }
    }
}
