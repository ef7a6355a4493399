/*
 * Holds role code, ID and name, each nullable, so readers must handle missing values.
 */
package com.welretro.jointdist.role_manage.bean

data class RoleModels (
    val roleCd: String?,
    val roleId: String?,
    val roleName: String?
)
