/*
 * Request body for the file-registration call, plus a lookup from a numeric operation type to its
 * code.
 */
package com.welretro.jointdist.worker.bean

data class AsyncAddFileBean(
    var operateType: String? = "",
    var fileName: String? = "",
    var billCode: String? = "",
    var expressCd: String? = ""
) {
    /**
     * Only 1, 2, 3, 5 and 6 have codes; any other value, 4 included, gives an empty string.
     */
    fun getOperateType(type: Int): String = when (type) {
        1 -> DP
        2 -> PJ
        3 -> DJ
        5 -> QS
        6 -> WT
        else -> ""
    }

    companion object {
        const val DP = "DP1000"
        const val PJ = "PJ2000"
        const val DJ = "DJ0000"
        const val QS = "QS3000"
        const val WT = "WT4000"
    }
}
