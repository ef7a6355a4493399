/*
 * Shows a bottom sheet listing sites and reports the one the user taps. The sites and both
 * callbacks come in through the constructor. initView sets up the list with a one-dp divider,
 * fills NextSiteAdapter from them, and makes the cancel label dismiss the sheet. Taps go to
 * siteCallback, and every dismissal ends in dismissCallback.
 */
package com.welretro.jointdist.scan.dialog

import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.welretro.common.R
import com.welretro.common.adapter.RecycleViewDivider
import com.welretro.common.databinding.BottomsheetListBinding
import com.welretro.jointdist.scan.bean.SiteInfo
import com.welretro.lib_base.base.dialog.BaseSheetDialogFragment
import views.click

class NextSiteDialog(
    private val sites: List<SiteInfo>,
    val siteCallback: (SiteInfo) -> Unit,
    private val dismissCallback: () -> Unit,
) : BaseSheetDialogFragment<BottomsheetListBinding>() {

    /**
     * The fragment manager recreates the sheet through this after a rotation or process restore;
     * its sites and callbacks are gone then, so the sheet closes itself in initView.
     */
    constructor() : this(emptyList(), {}, {}) { recreated = true }

    /**
     * The secondary constructor's body runs after this initializer, so the false default cannot
     * undo the true it sets.
     */
    private var recreated = false

    private val adapter by lazy { NextSiteAdapter() }

    override fun bindLayout(): Int {
        return R.layout.bottomsheet_list
    }

    override fun initView() {
        if (recreated) { dismissAllowingStateLoss(); return }
        mBinding.cancelText.click { dismissAllowingStateLoss() }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as? SiteInfo
            // A tap only invokes siteCallback; this handler itself does not dismiss the sheet.
            bean?.let(siteCallback)
        }
        val mRecycle = mBinding.recyclerView
        mRecycle.layoutManager = LinearLayoutManager(requireContext())
        val divider = RecycleViewDivider(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            resources.getDimension(com.welretro.common.R.dimen.dp_1).toInt(),
            ContextCompat.getColor(requireContext(), com.welretro.common.R.color.line_50_d8)
        )
        mRecycle.addItemDecoration(divider)
        mRecycle.adapter = adapter
        adapter.setNewData(sites)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for cancel, outside dismissal and the recreated sheet's self-dismiss alike; in
        // the last case the callback is the empty lambda.
        dismissCallback()
    }
}
