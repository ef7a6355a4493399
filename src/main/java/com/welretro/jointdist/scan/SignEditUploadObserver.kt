/*
 * Reacts to upload events for the sign-off edit fragment: work progress is forwarded, a signal
 * reloads the file list for scanData, and a loaded list replaces the picture grid.
 */
package com.welretro.jointdist.scan

import androidx.work.WorkInfo
import com.welretro.jointdist.scan.adapter.diffutil.DiffUploadPicCallBack
import com.welretro.jointdist.scan.bean.FileUrlResponse
import com.welretro.jointdist.scan.bean.FileUrlResponseList

// 签收编辑页的上传相关观察，按 type 区分
class SignEditUploadObserver(private val owner: SignEditFragment, private val type: Int) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> WorkInfoSourceObserver.onWorkInfoChanged(owner, it as WorkInfo?)
            1 -> owner.run {
                editViewModel.getOperateFileInfoList(scanData)
            }
            else -> owner.run {
                val d = it as? FileUrlResponseList ?: return

                // At most six files are shown; with fewer, a "first" placeholder goes in front, so
                // four files give five items and six files give six.
                adapter.setNewDiffData(DiffUploadPicCallBack(d.fileUrlResponseList.filterIndexed { index, fileUrlResponse ->
                    index < 6
                }.toMutableList().apply {
                    // 第一项占位项
                    if (size < 6) {
                        add(0, FileUrlResponse("first"))
                    }
                }))
            }
        }
    }
}
