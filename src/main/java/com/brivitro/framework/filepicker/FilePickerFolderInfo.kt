/*
 * Groups a folder's name and path with its mutable list of entries.
 */
package com.brivitro.framework.filepicker

import androidx.annotation.Keep

@Keep
data class FilePickerFolderInfo(
    val name: String = "",
    val path: String = "",
    val files: MutableList<FilePickerFileInfo>
)
