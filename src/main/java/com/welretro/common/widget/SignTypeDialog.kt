/*
 * Shows a bottom sheet grid of sign types, preselecting the one whose id matches selectedId and
 * ending with a settings tile. With showButtons off, tapping a type reports it through onFinished
 * and closes the sheet; with it on, taps only move the single check mark, and the finish button
 * reports the checked item. The settings tile instead goes to onItemSelected. The click listener
 * and the finish button both read the same newList, so list positions line up with the adapter's
 * data.
 */
package com.welretro.common.widget

import android.view.View
import com.welretro.common.R
import com.welretro.common.adapter.SignTypeAdapter
import com.welretro.common.bean.SignTypeBean
import com.welretro.common.databinding.DialogSignTypeBinding
import com.welretro.lib_base.base.dialog.BaseSheetDialogFragment
import ext.click

class SignTypeDialog(
    private val dataList: List<SignTypeBean>,
    val onFinished: (SignTypeBean) -> Unit,
    private var selectedId: Int? = null, // 关联的ID
    val showButtons: Boolean = false,
    private val onCancel: (() -> Unit)? = null,
    val onItemSelected: ((SignTypeBean) -> Unit)? = null,
) : BaseSheetDialogFragment<DialogSignTypeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holding the Lazy lets signTypeAdapter be created on first use.
     */
    private val adapterLazy = lazy {
        SignTypeAdapter()
    }

    val signTypeAdapter: SignTypeAdapter by adapterLazy


    override fun bindLayout(): Int {
        return R.layout.dialog_sign_type
    }

    override fun initView() {
        // 解析显示的标签列表，支持默认筛选前N个“是”的项
        val newList =
            dataList.filter { it.selected == 1 }.filterIndexed { index, _ -> index < 10 }.toMutableList()
        mBinding.run {


            if (showButtons) {
                finishView.visibility = View.VISIBLE
                finishView.click {
                    // Finds the first checked item; if none is checked, onCancel runs and the
                    // sheet stays open.
                    val selectedItem = newList.firstOrNull { it.isChecked }
                    selectedItem?.let {
                        onFinished(it)
                        dismissAllowingStateLoss()
                    } ?: run {
                        onCancel?.invoke()
                    }
                }
                cancelView.visibility = View.VISIBLE
                cancelView.click {
                    dismissAllowingStateLoss()
                }
            }

            // 设置适配器点击监听
            signTypeAdapter.setOnItemClickListener { adapter, view, position ->
                val clickedItem = newList[position]
                // The last tile, 设置, opens the sign type settings through onItemSelected; it is not a type.
                if (position == newList.lastIndex) {
                    onItemSelected?.invoke(clickedItem)
                    dismissAllowingStateLoss()
                    return@setOnItemClickListener
                }
                // 更新选中项
                newList.forEach { it.isChecked = false }
                clickedItem.isChecked = true
                adapter.notifyDataSetChanged() // 刷新列表显示
                // 如果没有按钮，选择即关闭
                if (!showButtons) {
                    onFinished(clickedItem)
                    dismissAllowingStateLoss()
                }
            }

            // 默认选中某个项
            newList.forEach { it.isChecked = it.id == selectedId }
            // Appended last, so its position equals newList.lastIndex, which the click listener
            // treats as the settings tile.
            newList.add(
                SignTypeBean(
                    signTypeName = "设置"
                )
            )

            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(0, 8, 0, 5)
            )
            // 设置RecyclerView
            recyclerView.adapter = signTypeAdapter
            signTypeAdapter.setNewData(newList)
        }
    }
}
