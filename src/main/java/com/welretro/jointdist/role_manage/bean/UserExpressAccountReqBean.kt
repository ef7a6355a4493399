/*
 * Pairs an express code with a union ID, both required and non-null.
 */
package com.welretro.jointdist.role_manage.bean

data class UserExpressAccountReqBean (
        val expressCd: String,
        val unionId: String
)
