/*
 * Checks camera or location permission for a scan fragment, then either starts the feature at once
 * or asks the system for the missing permissions.
 */
package com.welretro.jointdist.scan

import android.Manifest
import permission.PermissionUtils

class ScanPermissions3 {
    companion object {
        @JvmStatic
        fun requestCameraPermission(fragment: BaseScanFragment) {
            if (PermissionUtils.hasPermissions(fragment.requireActivity(), *CAMERA_PERMISSIONS)) {
                // 有相机权限
                fragment.startCameraScan()
            } else {
                // The answer comes back through the fragment's permission result with request code
                // 2; the location request uses 3.
                fragment.requestPermissions(
                    CAMERA_PERMISSIONS, 2
                )
            }
        }

        @JvmStatic
        fun requestLocationPermission(fragment: BaseScanFragment) {
            if (PermissionUtils.hasPermissions(
                    fragment.requireActivity(),
                    *LOCATION_PERMISSIONS
                )
            ) {
                // 有位置权限
                fragment.startLocation()
            } else {
                fragment.requestPermissions(
                    LOCATION_PERMISSIONS, 3
                )
            }
        }

        @JvmField
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
