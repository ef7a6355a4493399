/*
 * Describes one express carrier entry; because it is Serializable, a non-null siteInfo must also
 * be Serializable or writing fails.
 */
package com.welretro.common.bean

import java.io.Serializable

data class ExpressListResBean(
    val expressCd: String,
    val fullName: String,
    val isBind: Boolean,
    val logoUrl: String?,
    val shortName: String,
    val siteInfo: SiteInfo?
) : Serializable
