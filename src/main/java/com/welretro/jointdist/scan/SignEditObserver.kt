/*
 * Observes two SignEditFragment value streams by kind. Kind 0 receives the index of an image
 * removed from the adapter, or a negative value on failure. Any other kind receives a batch track
 * upload response and leaves the page whatever its content.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.welretro.common.bean.BatchUploadTrackResp
import com.welretro.jointdist.scan.bean.FileUrlResponse
import com.welretro.lib_base.ktx.navigateUp

class SignEditObserver(val fragment: SignEditFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val b = fragment
                val integer = o as Int
                val requestIndex = SignEditFragment.REQUEST_INDEX
                if (integer >= 0) {
                    // The size is read before removal so the later check can tell whether the list
                    // was full at 6 items.
                    val size = b.adapter.data.size
                    b.adapter.remove(integer)
                    // Put the "first" add-image item back once the list has room again
                    if (!(b.adapter.data.size == 0 || size == 6 && b.adapter.data.first().fileName != "first")) {
                        return
                    }
                    // For example, removing one of 6 images leaves 5 with no placeholder, so
                    // "first" is inserted at index 0. Removing the last item also empties the list
                    // and brings the placeholder back.
                    b.adapter.addData(0, FileUrlResponse("first"))
                } else {
                    ToastUtils.showShort("删除失败")
                }
            }

            else -> {
                val b = fragment
                val resp = o as BatchUploadTrackResp?
                val requestIndex = SignEditFragment.REQUEST_INDEX
                navigateUp(b)
            }
        }
    }
}
