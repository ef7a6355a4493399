package com.welretro.jointdist.role_manage.bean

/**
 * 所有角色信息
 */
data class AllRoleResponseBean(
    val list: List<RoleCanSelectList>       //角色列表
)
