/*
 * Wraps a single non-null Int id as its own object.
 */
package com.welretro.common.bean

data class IdBean(
    val id: Int
)
