package com.brivitro.framework.filepicker

/**
 * 文件选择回调
 * @param cancel 是否取消：是=取消选择，否=确认
 * @param list 选择列表
 */
interface FilePickerSelectCallback {
    /**
     * cancel is true only for an explicit cancel, and the list is empty then.
     */
    fun onResult(
        cancel: Boolean,
        list: List<FilePickerFileInfo>
    )
}
