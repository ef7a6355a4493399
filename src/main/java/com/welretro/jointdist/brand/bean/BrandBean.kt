package com.welretro.jointdist.brand.bean

/**
 * @描述 快递品牌信息
 */
data class BrandBean(
    val cdcCd: String?,//干线编码
    val city: String?,//市
    val cityId: String?,//市id
    val district: String?,//区
    val districtId: String?,//区id
    val expressCd: String?,//快递编码
    val id: String?,//id
    val manager: String?,//负责人
    val managerPhone: String?,//负责人电话
    val parentSiteCd: String?,//父快递点编码
    val parentSiteName: String?,//父快递点名称
    val province: String?,//省
    val provinceId: String?,//省Id
    val siteCd: String?,//快递点编码
    val siteName: String?,//快递点名称
    val siteType: String?,//快递点类型
    val version: String?,//版本
    var status: Byte?, //状态
    var statusName: String?//状态名称
)
