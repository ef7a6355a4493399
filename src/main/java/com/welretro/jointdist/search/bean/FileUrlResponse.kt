/*
 * Holds a file name and a URL that may be null and defaults to empty.
 */
package com.welretro.jointdist.search.bean

data class FileUrlResponse(var fileName: String,var url : String? ="")
