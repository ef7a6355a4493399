/*
 * Holds a mutable longitude and latitude pair with optional address text.
 */
package com.welretro.common.bean

data class AddressBean(
    var longitude: Double,
    var latitude: Double,
    var address: String?
)
