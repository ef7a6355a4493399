/*
 * Holds one selectable role; its Any-typed fields take any non-null value of any type.
 */
package com.welretro.jointdist.role_manage.bean

data class RoleCanSelectList(
    val appId: Any,
    val code: String,
    val description: String,
    val isAllowOperation: Any,
    val isIssuable: Any,
    val menuMenuPermissions: Any,
    val name: String,
    val roleId: Int
)
