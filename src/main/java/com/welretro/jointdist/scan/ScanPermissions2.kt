/*
 * Holds the permission array that requests only camera access.
 */
package com.welretro.jointdist.scan

object ScanPermissions2 {  
    val CAMERA_PERMISSIONS = arrayOf(android.Manifest.permission.CAMERA)  
}
