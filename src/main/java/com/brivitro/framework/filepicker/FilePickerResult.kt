package com.brivitro.framework.filepicker

/**
 * Router result; each item carries only name, path and size.
 */
class FilePickerResult {
    class FilePickerResultItem {
        var name: String? = null
        var path: String? = null
        var size: Long? = null
    }
}
