/*
 * Holds a pass flag together with the tip text that accompanies it.
 */
package com.welretro.jointdist.scan.bean

data class BusinessHasPermissionsResp(
    val tipContent: String,
    val pass: Boolean
)
