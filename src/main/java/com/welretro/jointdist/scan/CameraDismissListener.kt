/*
 * Starts the camera flow once a dialog closes, by handing the captured fragment to
 * ScanPermissions.requestCameraPermission.
 */
package com.welretro.jointdist.scan

import android.content.DialogInterface

// 定义独立的监听器类，明确捕获Fragment
internal class CameraDismissListener(private val fragment: BaseCameraFragment<*>) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        ScanPermissions.requestCameraPermission(fragment)
    }
}
