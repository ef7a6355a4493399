/*
 * Pairs an express code with its short name as a Serializable value.
 */
package com.welretro.jointdist.role_manage.bean

import java.io.Serializable

data class ExpressInfo(
    val expressCd: String,
    val shortName: String
) : Serializable
