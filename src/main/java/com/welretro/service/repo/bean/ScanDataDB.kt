/*
 * Room entity holding one parcel scan record per bill code in the "scandata" table, with courier,
 * location, owner, phone and notification fields. The tags list lives only in memory, and
 * smsStatus turns sendPhoneStatus into a display label.
 */
package com.welretro.service.repo.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * billCode is the primary key, so a second record with the same bill code collides with the stored
 * row. Rows read back from Room have tags null, since that field is ignored. In smsStatus only 1
 * gives "已发送"; null, 0 or any other value, such as 2, gives "未发送".
 */
@Entity(tableName = "scandata")
data class ScanDataDB(
    @PrimaryKey
    var billCode: String,
    var expressCode: String,
    var expressName: String? = "",
    var scanDate: Long? = null,
    var msg: String? = "",
    val msgCode: String? = "",
    var isMerged: Boolean = true,
    var scanType: Int = 0,
    var interceptMsg: String? = "",
    var fileName: String? = "",
    var scanNo: String? = "",
    // 物流公司Logo
    var logoUrl: String? = "",
    // 物流公司签收类型
    var signType: String? = "",
    // 物流公司签收类型代号
    var signTypeCode: String? = "",
    var jtContainerNo: String? = "",
    var ytContainerNo: String? = "",
    var unionId: String? = "",
    // 经度
    var longitude: String? = "",
    // 纬度
    var latitude: String? = "",
    // 地址
    var address: String? = "",
    // 所属用户
    var userCd: String? = "",
    // 手机号
    var phone: String? = null,
    // 通知发送状态
    var sendPhoneStatus: Int? = 0,
    var mainId: Int? = null,
    var tipVoiceKey: String? = null,
    var tipToastContent: String? = null,
    var tipListContents: String? = null,
    var tipIntoScanList: Int? = null,
    var manualModify: Int? = null,
    var fpType: String? = null,
    var statusLinkContents: String? = null,
    var smsChannel: String? = null,
    var modifyPhoneFlag: Int? = null,
    // 短信渠道logo
    var smsChannelLogo: String? = null,
    // 手机号识别是否成功
    var identifySuccess: Int? = null,
) {
    // 不存入数据库
    @Ignore
    var tags: List<ScanTag>? = null

    // 只有发送状态为1时显示已发送
    val smsStatus get() = if (sendPhoneStatus == null || sendPhoneStatus == 0) "未发送" else if (sendPhoneStatus == 1) "已发送" else "未发送"
}
