/*
 * Holds the coarse and fine location permissions as one array, so they can be requested together.
 */
package com.welretro.jointdist.search.ui

import android.Manifest

object LocationPermissions {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}
