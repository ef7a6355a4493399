/*
 * Carries the values for editing a role record, with status typed as a String and roles held in a
 * mutable RoleModels list.
 */
package com.welretro.jointdist.role_manage.bean

/**
 * Unlike the other properties, dispatchProxy and threeSegmentCode cannot be null and must always
 * be supplied.
 */
data class EditRoleInfoReqBean(
    val cdcCd: String?,
    val cdcName: String?,
    val id: String?,
    val nickName: String?,
    val phone: String?,
    val roleModels: MutableList<RoleModels>?,
    val status: String?,
    val unionId: String?,
    val version: Int?,
    val dispatchProxy: Int,
    val threeSegmentCode:String,
    val belongDispProxy:Int?

)
