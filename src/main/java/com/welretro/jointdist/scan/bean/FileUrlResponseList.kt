/*
 * Wraps a read-only list of file name and url entries.
 */
package com.welretro.jointdist.scan.bean

data class FileUrlResponseList(
    val fileUrlResponseList: List<FileUrlResponse>
)
