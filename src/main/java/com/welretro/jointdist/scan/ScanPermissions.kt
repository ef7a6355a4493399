/*
 * Checks camera or location permission for a BaseCameraFragment. It then either starts the scanner
 * or location at once, or asks the system for the missing permissions.
 */
package com.welretro.jointdist.scan

import android.Manifest
import permissions.dispatcher.PermissionUtils

object ScanPermissions {
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    val LOCATION_PERMISSIONS =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    fun requestCameraPermission(fragment: BaseCameraFragment<*>) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *CAMERA_PERMISSIONS)) {
            fragment.startScanner()
        } else {
            // Request code 0 is for camera and location uses 1, keeping the two requests distinct.
            fragment.requestPermissions(CAMERA_PERMISSIONS, 0)
        }
    }

    fun requestLocationPermission(fragment: BaseCameraFragment<*>) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *LOCATION_PERMISSIONS)) {
            fragment.startLocation()
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, 1)
        }
    }
}
