/*
 * Handles taps on rows of the picker list. A folder row retitles the screen and asks the view
 * model to load that folder. A file row is first checked against the size limit. In single mode it
 * ends the pick at once; otherwise it toggles the file's selection. A toggle updates the row, the
 * view model's selected list and the close button, and refreshes the send label when a count limit
 * is set.
 */
package com.brivitro.framework.filepicker

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.vinpin.adapter.MultiItemTypeAdapter

class FilePickerItemClickListener(private val activity: FilePickerActivity) : MultiItemTypeAdapter.c_2 {
    /**
     * Always returns false and takes no other action.
     */
    override fun a(view: View?, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        return false
    }

    override fun b(view: View?, holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the adapter's list are ignored.
        if (activity.adapter!!.b.size > position && position >= 0) {
            val fileInfo = activity.adapter!!.b[position] as FilePickerFileInfo
            if (fileInfo.isDirectory) { // 文件夹：跳转到下一层目录，更新标题
                activity.setTitleText(fileInfo.name)
                activity.viewModel.getFiles(
                    fileInfo.name,
                    fileInfo.path
                )
            } else { // 文件：选中切换
                // 上限后拦截
                if (fileInfo.size > activity.config.sizeLimit &&
                    activity.config.sizeLimit > 0
                ) {
                    // A sizeLimit of 0 or less turns this check off; with a limit of 1000, a
                    // 1001-byte file is rejected here.
                    Toast.makeText(
                        activity,
                        activity.config.sizeLimitText,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@b
                }
                // Single mode returns only the tapped file and never touches selectedFiles.
                if (activity.config.selectType == FilePickerSelectType.SINGLE) { // 单选模式(直接调用回调方法)
                    activity.callback?.onResult(
                        false,
                        listOf(fileInfo)
                    )
                    activity.finish()
                    return@b
                }
                // The new state is computed first, so the count limit is checked only when
                // selecting; deselecting always goes through.
                val isSelected = !fileInfo.isSelected
                // 超过最大选择数量限制的拦截
                if (isSelected &&
                    activity.config.selectType == FilePickerSelectType.MULTI &&
                    activity.config.maxSelectCount > 0
                ) {
                    // With maxSelectCount 3 and 3 files already selected, 3 + 1 > 3 blocks a
                    // fourth pick.
                    if (activity.viewModel.selectedFiles.count() + 1 > activity.config.maxSelectCount
                    ) {
                        Toast.makeText(
                            activity,
                            activity.config.exceedMaxSelectCountAlertText,
                            Toast.LENGTH_SHORT
                        ).show()
                        return@b
                    }
                }
                fileInfo.isSelected = isSelected
                activity.adapter?.notifyItemChanged(position)
                if (isSelected) {
                    activity.viewModel.run {
                        // Removing by path first keeps one file from being listed twice, even when
                        // it is held by a different object.
                        removeSelectedFile(fileInfo)
                        selectedFiles.add(fileInfo)
                    }
                } else {
                    activity.viewModel.removeSelectedFile(fileInfo)
                }
                val selectedCount = activity.viewModel.selectedFiles.count()
                activity.updateCloseButton(selectedCount > 0)
                // 多选：显示选中数量
                if (activity.config.maxSelectCount > 0) {
                    // For example, closeText Send with 2 of 5 selected shows Send(2/5).
                    val text = "${activity.config.closeText}($selectedCount/${activity.config.maxSelectCount})"
                    activity.binding.txtSend.text = text
                }
            }
        }
    }
}
