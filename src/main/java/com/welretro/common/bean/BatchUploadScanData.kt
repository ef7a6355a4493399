package com.welretro.common.bean

/**
 * 批量上传
 */
data class BatchUploadScanData(
    var billCode: String, // 运单号
    var expressCode: String, // 物流公司code
    var scanDate: Long? = null, // 扫描时的时间戳
    val mainId: Int? = null, // 机构id
    val fpType: String? = null,
    val receiverPhone: String? = null, // 收件人号码
    val receiveMobile: String? = null, // 收件人号码
    val smsChannel: String? = null, // 短信渠道
)
