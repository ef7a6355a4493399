/*
 * Holds code, name and value strings; Java serialization works because each field is a String.
 */
package com.welretro.jointdist.search.bean

import java.io.Serializable

data class ExpressTypeResBean(
    val code: String,
    val name: String,
    val value: String
): Serializable
