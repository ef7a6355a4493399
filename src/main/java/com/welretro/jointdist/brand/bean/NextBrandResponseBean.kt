/*
 * One page of DataListBean results, with the page position, the page count and the overall total.
 */
package com.welretro.jointdist.brand.bean

data class NextBrandResponseBean(
        val currentPage: Int,
        val data: List<DataListBean>,
        val pageCount: Int,
        val pageSize: Int,
        val sortFields: List<Any>,
        val total: Int
)
