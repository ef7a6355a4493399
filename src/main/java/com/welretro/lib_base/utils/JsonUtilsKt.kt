/*
 * Serializes any receiver to JSON with a new default Gson on each call.
 */
package com.welretro.lib_base.utils

import com.google.gson.Gson

fun Any.toJson2(): String = Gson().toJson(this)
