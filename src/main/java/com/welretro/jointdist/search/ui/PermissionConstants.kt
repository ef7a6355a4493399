/*
 * Lists the same coarse and fine location permissions as LocationPermissions, for requesting
 * location access.
 */
package com.welretro.jointdist.search.ui

import android.Manifest

object PermissionConstants {

    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}
