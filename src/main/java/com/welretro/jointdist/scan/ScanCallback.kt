/*
 * Declares a single execute() callback with no arguments or result.
 */
package com.welretro.jointdist.scan

interface ScanCallback {
    fun execute()
}
