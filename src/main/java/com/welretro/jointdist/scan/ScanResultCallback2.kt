/*
 * Receives activity results for one of two owners chosen by constructor. For SignEditFragment, a
 * returned Bitmap is uploaded through the edit view model, with a WorkInfoSourceObserver on the
 * fragment watching the work. For an ActivityLauncher, the result is passed on unchanged to its
 * resultCallback.
 */
package com.welretro.jointdist.scan

import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback
import com.welretro.jointdist.scan.bean.FileUrlResponse

class ScanResultCallback2 private constructor(val kind: Int, val owner: Any) : ActivityResultCallback<Any?> {

    constructor(b: com.welretro.jointdist.scan.SignEditFragment) : this(kind = 0, owner = b)

    constructor(b: app.router.ActivityLauncher<*, *>) : this(kind = 1, owner = b)

    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val b = owner as com.welretro.jointdist.scan.SignEditFragment
                val result = o as Bitmap?
                val requestIndex = SignEditFragment.REQUEST_INDEX
                // A null Bitmap starts no upload.
                if (result == null) {
                    return
                }

                b.editViewModel.startUploadWorker(
                    b.requireContext(),
                    result,
                    b.scanData,
                    WorkInfoSourceObserver(b)
                )
            }

            else -> {
                val b = owner as app.router.ActivityLauncher<Any?, Any?>
                // If the launcher has no resultCallback set, the result is dropped.
                b.resultCallback?.onActivityResult(o)
            }
        }
    }
}
