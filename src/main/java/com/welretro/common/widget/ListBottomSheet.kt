/*
 * Shows a bottom sheet that lists rows from a caller-supplied adapter above a cancel text that
 * closes the sheet. The caller assigns adapter and dismissListener on the instance; initView then
 * sets up a vertical list with a thin divider and attaches the adapter. Every way the sheet closes
 * ends in onDismiss, which passes the event on to dismissListener.
 */
package com.welretro.common.widget

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welretro.common.R
import com.welretro.common.adapter.RecycleViewDivider
import com.welretro.common.databinding.BottomsheetListBinding
import com.welretro.lib_base.base.dialog.BaseSheetDialogFragment

class ListBottomSheet(
    private val bottomText: String = ""
) : BaseSheetDialogFragment<BottomsheetListBinding>() {

    /**
     * Read only once, in initView, so it must be assigned before the sheet's view is built; an
     * adapter set later is never attached.
     */
    var adapter: BaseQuickAdapter<*, *>? = null

    override fun bindLayout(): Int {
        return R.layout.bottomsheet_list
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Called from onDismiss, so it fires on every close, whether from the cancel text, a back
     * press or an outside tap.
     */
    var dismissListener: DismissListener? = null


    override fun initView() {
        mBinding.run {
            // A blank or empty bottomText keeps whatever text the layout already gives cancelText.
            if (bottomText.isNotBlank()) {
                cancelText.text = bottomText
            }
            cancelText.setOnClickListener {
                // The state-loss variant does not throw if the host has already saved its state.
                dismissAllowingStateLoss()
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                RecycleViewDivider(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    resources.getDimension(R.dimen.dp_1).toInt(),
                    ContextCompat.getColor(requireContext(), R.color.line_50_d8)
                )
            )
            adapter?.let {
                recyclerView.adapter = it
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the listener sees the sheet already dismissed.
        dismissListener?.onDismiss()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
