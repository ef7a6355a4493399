/*
 * Wraps one page of Data items alongside page index, page count, page size and total.
 */
package com.welretro.jointdist.role_manage.bean

data class ResponsePersonInfoBean(
    val currentPage: Int,
    val data: List<Data>,
    val pageCount: Int,
    val pageSize: Int,
    val sortFields: List<Any>,
    val total: Int,
    val belongDispProxy: Int
)
