package com.welretro.jointdist.search.bean.req

/**
 * @property pageSize 当前页的数量
 * @property pageIndex 当前的页码
 * @property queryType 查询类型
 * @property endTime 当前查询时间的最后时间
 * @property startTime 当前查询时间的开始时间
 * @property expressCd 快递公司编码
 */
data class BillListBaseReq(
    val pageSize: Int = 20,
    val pageIndex: Int = 1,
    val endTime: Long? = null,
    val startTime: Long? = null,
    val expressCd: String? = "",
    val queryType: Int? = null,
    val signStatus: String? = null,
    val billCode: String? = null
)
