/*
 * Watches the upload job started after a photo is taken: the WorkInfo LiveData is observed for the
 * fragment's view lifetime, and each update goes to onWorkInfoChanged.
 */
package com.welretro.jointdist.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

import com.blankj.utilcode.util.ToastUtils

internal class WorkInfoSourceObserver(private val fragment: SignEditFragment)
        : (LiveData<WorkInfo?>) -> Unit {
    override fun invoke(it: LiveData<WorkInfo?>) {
        it.observe(fragment.viewLifecycleOwner, Observer<WorkInfo?> { onWorkInfoChanged(fragment, it) })
    }

    companion object {

        fun onWorkInfoChanged(fragment: SignEditFragment, workInfo: WorkInfo?) {
            if (workInfo == null) return
            when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> {

                    // 上传图片完成，通过返回的文件名请求对应的图片
                    val fileName = workInfo.outputData.getString("file_name") ?: return
                    fragment.editViewModel.getFileUrlByFileName(fileName)
                }
                // Failure and cancellation show the same toast; running, queued and blocked states
                // are ignored.
                WorkInfo.State.FAILED,
                WorkInfo.State.CANCELLED -> {
                    ToastUtils.showShort("上传失败")
                }
                else -> {

                }
            }
        }
    }
}
