/*
 * Diff rules for uploaded-file entries: the URL identifies an item, and the content check also
 * compares the file name.
 */
package com.welretro.jointdist.scan.adapter.diffutil

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.welretro.jointdist.scan.bean.FileUrlResponse

class DiffUploadPicCallBack(list: List<Any>?) : BaseQuickDiffCallback<Any>(list) {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // 用来判断数据项的内容是否相等。
        oldItem as FileUrlResponse
        newItem as FileUrlResponse
        // The same URL with a different file name counts as a changed row, which is rebound rather
        // than removed and reinserted.
        return oldItem.url == newItem.url && oldItem.fileName == newItem.fileName
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // 用来判断两个对象是否是相同的 Item。
        oldItem as FileUrlResponse
        newItem as FileUrlResponse
        return oldItem.url == newItem.url
    }
}
