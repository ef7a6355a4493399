/*
 * Describes a site by its name, send type, express list (which may be null) and creation and
 * modification fields.
 */
package com.welretro.jointdist.scan.bean

data class SiteInfo(
    val creator: String,
    val expressList: List<Express>?,
    val gmtCreate: String,
    val gmtModified: String,
    val id: Int,
    val modifier: String,
    val siteName: String,
    val siteSendType: String
)
