/*
 * Immutable pair naming a file and a bill code, both non-null.
 */
package com.welretro.jointdist.scan.bean

data class DeleteFileReqBean(
    val fileName: String,
    val billCode: String
)
