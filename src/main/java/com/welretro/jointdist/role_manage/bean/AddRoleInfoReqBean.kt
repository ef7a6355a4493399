package com.welretro.jointdist.role_manage.bean

/**
 * Status is the string "1" (invalid) or "2" (valid), not a Byte; only belongDispProxy may be null.
 */
data class AddRoleInfoReqBean(
    val cdcCd: String,     //分拣中心编码
    val cdcName: String,  //区县名称
    val nickName: String,  //昵称
    val phone: String,     //手机号
    val roleModels: List<RoleModels>,    //角色列表
    val status: String,    //状态，  1-无效，2-有效
    val dispatchProxy: Int,    //所属网点归属地区(虚拟站点具体 区域编码)
    val threeSegmentCode: String,     //所属网点三段码
    val belongDispProxy: Int?   //	角色的绑定网点（领导的直属网点）
)
