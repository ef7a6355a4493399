/*
 * Activity result callback whose constructor picks the owner. For a BaseScanFragment, a returned
 * bitmap is queued for upload together with the fragment's selected scan data. For an
 * ExpectionHandleFragment, a successful result's scan text fills the search box and reloads
 * exceptions from page 1.
 */
package com.welretro.jointdist.scan

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welretro.jointdist.search.ui.ExpectionHandleFragment

class ScanResultCallback private constructor(
    val kind: Int,
    val owner: Any,
) : ActivityResultCallback<Any?> {

    constructor(fragment: BaseScanFragment) : this(kind = 0, owner = fragment)
    constructor(fragment: ExpectionHandleFragment) : this(kind = 1, owner = fragment)

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                (result as Bitmap?)?.let { bmp ->
                    val fragment = owner as BaseScanFragment
                    fragment.viewModel.enqueueUpload(
                        fragment.requireContext(), bmp, fragment.selectedScanData
                    )
                }
            }
            else -> {

                val fragment = owner as ExpectionHandleFragment
                result as ActivityResult
                // Any result code other than RESULT_OK leaves the search untouched. The current
                // page is set to 1 before loading so that paging restarts from the first page.
                if (result.resultCode == Activity.RESULT_OK) {
                    val str = result.data?.getStringExtra("scanresult")
                    fragment.searchEditText.setText(str)
                    fragment.currentPage = 1
                    fragment.loadExceptionPage(1, fragment.expCode, str, fragment.searchBillCode)
                }

            }
        }


    }
}
