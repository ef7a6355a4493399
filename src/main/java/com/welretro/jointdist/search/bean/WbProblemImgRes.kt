/*
 * Response value wrapping a list of file URL entries in a property declared var, so it can be
 * reassigned.
 */
package com.welretro.jointdist.search.bean

data class WbProblemImgRes(
    var fileUrlResponseList: List<FileUrlResponse>
)
