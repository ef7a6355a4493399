/*
 * Holds a bill code and an operation type code, both nullable and defaulting to empty strings.
 * getOperateType turns a small integer into one of the companion's type codes.
 */
package com.welretro.jointdist.scan.bean

data class FileInfoListBean(
    var operateType: String? = "",//    分拣：PJ2000，调度：DJ0000 ,配送：DP1000,偶发事件：QS3000,发件：FJ5000，卸车：WT4000，工作府单:FP8000
    var billCode: String? = ""
) {

    /**
     * 运单操作类型
     */
    fun getOperateType(integer: Int? = 0): String {
        // Maps 1 to 6 and 8 to codes, so 2 gives PJ2000 and 8 gives FP8000; it never reads or sets
        // the operateType field.
        when (integer) {
            1 ->
                return DP
            2 ->
                return PJ
            3 ->
                return DJ
            4 ->
                return FJ
            5 ->
                return QS
            6 ->
                return WT
            8 ->
                return FP
            else -> {}
        }
        // Null, the default 0, 7 and any other unmapped value all return an empty string.
        return ""
    }

    companion object {
        // 分拣
        const val PJ = "PJ2000"

        // 调度
        const val DJ = "DJ0000"

        // 配送
        const val DP = "DP1000"

        // 偶发事件
        const val QS = "QS3000"

        // 发件：
        const val FJ = "FJ5000"

        // 卸车：
        const val WT = "WT4000"

        // 反馈件
        const val FP = "FP8000"
    }
}
