/*
 * Holds a role with its union ID; being Serializable, it can be serialized whole.
 */
package com.welretro.jointdist.role_manage.bean

import java.io.Serializable

data class RoleModel(
    val roleCd: String,
    val roleId: String,
    val roleName: String,
    val unionId: String
): Serializable
