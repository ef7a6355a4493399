/*
 * Holds a next-station change for a list of bills plus the scan location; the adjusted station may
 * be null.
 */
package com.welretro.jointdist.scan.bean

data class ChangeNextSiteLogReq(
    val address: String, //扫描位置的地址信息
    val latitude: String, //扫描位置的经纬度
    val longitude: String,
    val newNextStation: String?, //调整后的下一站
    val oldNextStation: String,  //调整前的下一站
    val billInfos: List<BillInfoVo>
)
