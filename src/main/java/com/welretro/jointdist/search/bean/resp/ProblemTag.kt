/*
 * One problem tag on a bill: a type code and its description.
 */
package com.welretro.jointdist.search.bean.resp

data class ProblemTag(
    val type: String? = null,
    val typeDesc: String? = null
)
