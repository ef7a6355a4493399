package com.brivitro.framework.filepicker

/**
 * Router result: whether the pick was cancelled and the picked files; each item carries only name,
 * path and size.
 */
class FilePickerResult {
    var cancel: Boolean = false
    var fileList: List<FilePickerResultItem>? = null

    class FilePickerResultItem {
        var name: String? = null
        var path: String? = null
        var size: Long? = null
    }
}
