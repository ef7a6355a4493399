/*
 * Holds a single file name as an immutable, value-compared data class.
 */
package com.welretro.jointdist.scan.bean

data class FileNameBean(val fileName: String)
