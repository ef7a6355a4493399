package com.welretro.jointdist.search.bean

data class WaybillBean(
    // 运单号
    val scanNo: String,
    // 条码
    val billCode: String,
    // 快递公司
    val expressCd: String,
    // 快递公司名
    val expressName: String,
    // 电话
    val sanEmpPhone: String,
    // 调度人姓名
    val dispEmpName: String,
    // 扫描时间
    val scanTime: Long,
    // 状态(发件disp 待揽件send 待签收come 已签收sign 问题件question)
    val scanType: String,

    // 问题标签
    var problemTags: List<TagInfo>?,

    // 拦截地址code
    var preOrNextSiteCode: String,
    // 拦截地址名称
    var preOrNextSiteName: String,

    // 消息的问题类型
    var problemType: String,
    // 消息的问题内容
    var problemTypeDesc: String,

    // 是否选中
    var isChecked: Boolean = false,
    // 寄件人短信通知信息
    val smsInfo: SmsInfo?
)
