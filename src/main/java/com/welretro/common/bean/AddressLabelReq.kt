/*
 * Carries a single label string, the only field of this request.
 */
package com.welretro.common.bean

data class AddressLabelReq(
    val label: String
)
