/*
 * Holds one batch upload of scan entries with a scan type, a unit id, optional container numbers,
 * location, and signing-SMS choices. The codes that scanType takes are kept as six-character
 * strings in the nested TYPE companion. Longitude, latitude and address default to empty strings,
 * while the other optional fields default to null.
 */
package com.welretro.common.bean

data class BatchUploadTrackReq(
    val data: List<BatchUploadScanData>,
    val jtContainerNo: String? = null,
    /**
     * 到件 ARRIVE
     * 揽件 MERGED
     * 代派 BatchUploadTrackReq.TYPE.DISPATCH
     */
    val scanType: String,
    /**
     * 到件、揽件：代表扫描的单子属于哪个网点
     * 代派：代表要代派单的件由哪个网点代派
     */
    val unionId: String,
    val ytContainerNo: String? = null,
    val longitude: String? = "",
    val latitude: String? = "",
    val address: String? = "",
    /**
     * 用户点击确定后，是否要发送签收短信
     * 0否1是
     */
    val signType: String? = null,
    /**
     * 如果发送则需要上传选择的签收短信的模版
     */
    val signTypeCode: String? = null,
    val signSendSmsRequest: SendSmsReq? = null,
    /**
     * 实际签收网点，代签时使用
     */
    val belongUnionId: String? = null,
    /**
     * 自选网点取件
     */
    val selUnionId: String? = null,
    val templateId: String? = null,
    /**
     * 协商代签时，被代签的唯一码
     */
    val customizeAddress: Long? = null
)  {
    // 快递业务操作类型
    class TYPE {
        /**
         * These are plain vals rather than const, so Kotlin reads them as TYPE.MERGED and so on
         * through the companion.
         */
        companion object {
            /**
             * 收件
             */
            val MERGED = "DP1000"
            /**
             * The arrival scan code, which the scanType comment calls ARRIVE.
             */
            val ARRIVE = "DJ0000"
            /**
             * 代派
             */
            val DISPATCH = "PJ2000"
            // 签收
            val SIGN = "QS3000"
            // 问题件
            val PROBLEM = "WT4000"
            // 更改件号
            val FJ5000 = "FJ5000"
            // 发件
            val FP8000 = "FP8000"

        }
    }
}
