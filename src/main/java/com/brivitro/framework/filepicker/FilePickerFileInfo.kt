/*
 * Describes one file or directory entry. Because it is a data class, equals, hashCode, copy and
 * toString cover only the constructor fields, and never isSelected, displayTime or displaySize.
 */
package com.brivitro.framework.filepicker

import androidx.annotation.Keep

@Keep
data class FilePickerFileInfo(
    var name: String = "",
    var path: String = "",
    var size: Long = 0,
    var lastModified : Long = 0,
    var subFileCount : Int = 0,
    var isDirectory : Boolean = false,
    var isFile : Boolean = true,
    var canRead : Boolean = true,
    var canWrite : Boolean = true,
    var isHidden : Boolean = false
) {

    /**
     * 用于内部标志已经被勾选
     */
    var isSelected = false
    var displayTime : String = ""
    var displaySize : String = ""

}
