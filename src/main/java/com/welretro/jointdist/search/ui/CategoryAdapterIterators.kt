/*
 * Gives Java callers a static way to walk the current data list of a category list adapter.
 */
package com.welretro.jointdist.search.ui

import com.welretro.jointdist.search.adapter.CategoryListQuickAdapter
import com.welretro.jointdist.search.bean.QueryAppBillScanRecordListResponse

object CategoryAdapterIterators {
    @JvmStatic
    fun dataIterator(adapter: CategoryListQuickAdapter, varName: String): Iterator<QueryAppBillScanRecordListResponse> {
        return adapter.data.iterator()
    }
}
