/*
 * Plain key/value holder; key and subValue default to empty, the rest to null.
 */
package com.welretro.service.repo.bean

data class ScanTag(
    var key: String? = "",
    var value: String? = null,
    var description: String? = null,
    var subValue:String? = ""
)
