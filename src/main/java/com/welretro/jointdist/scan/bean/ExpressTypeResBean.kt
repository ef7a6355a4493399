/*
 * Immutable code, name and value triple that is Serializable, so it can go through Java
 * serialization.
 */
package com.welretro.jointdist.scan.bean

import java.io.Serializable

data class ExpressTypeResBean(
    val code: String,
    val name: String,
    val value: String
) : Serializable
