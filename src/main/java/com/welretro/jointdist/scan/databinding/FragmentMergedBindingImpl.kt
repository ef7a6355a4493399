/*
 * Binds the merged scan screen layout to a MergedViewModel and a click listener, and drives four
 * included layouts as child bindings. Setters and onFieldChange OR bits into dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then pushes only the values they
 * cover. Bits 0x1 to 0x20 track six observed local fields, 0x40 and 0x80 track clickListener and
 * viewModel, and 0x100 is the all-bit that invalidateAll sets. Whether the top layout shows is
 * worked out from the viewModel's type during the pass.
 */
package com.welretro.jointdist.scan.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.permission.bindAutoUploadTextTips
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.welretro.common.bean.UploadTimeListResp
import com.welretro.jointdist.scan.R
import com.welretro.jointdist.scan.camera.GraphicView
import com.welretro.jointdist.scan.viewmodel.MergedViewModel
import com.welretro.jointdist.scan.widget.ZtoScannerView
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding
import com.welretro.lib_base.utils.SpUtils

open class FragmentMergedBindingImpl : FragmentMergedBinding {
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces it
     * with 0x100.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * The view from slot 4 that receives the auto-upload tip text.
     */
    @JvmField
    val titleText: AppCompatTextView

    private val mboundView0: ConstraintLayout

    /**
     * mapBindings fills 15 slots using the companion tables; the private constructor then casts
     * each slot by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            15,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * The 6 passed up is the number of observed local fields and matches onFieldChange cases 0 to
     * 5.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 6, bindings[3] as ConstraintLayout?,
        bindings[2] as ConstraintLayout?,
        bindings[13] as GraphicView?, bindings[7] as IncludeMergeInputViewBinding?,
        bindings[8] as UppanelListBinding?, bindings[6] as IncludeScanItemBinding?,
        bindings[5] as LayoutCommonToolbarBinding?,
        bindings[14] as AppCompatImageView?, bindings[12] as ZtoScannerView?,
        bindings[1] as SlidingUpPanelLayout?, bindings[11] as ImageView?,
        bindings[10] as ImageView?, bindings[9] as RelativeLayout?
    ) {
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        // topLayout's visibility is set in executeBindings.
        topLayout.setTag(null)
        setContainedBinding(mergeInputView)
        setContainedBinding(uppanelList)
        setContainedBinding(scanItemView)
        setContainedBinding(toolbar)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText = bindings[4] as AppCompatTextView
        titleText.setTag(null)
        slidingLayout.setTag(null)
        setRootTag(root)
        // Forces the first full bind.
        invalidateAll()
    }

    /**
     * 0x100 is contained in every mask used by executeBindings (0x140, 0x18c, 0x180, 0x184, 0x188,
     * 0x100), so the next pass rebinds everything, children included.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100
        }
        toolbar.invalidateAll()
        scanItemView.invalidateAll()
        mergeInputView.invalidateAll()
        uppanelList.invalidateAll()
        requestRebind()
    }

    /**
     * True if the own flags or any of the four children hold unflushed changes, asked in turn
     * until one says yes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        if (scanItemView.hasPendingBindings()) {
            return true
        }
        if (mergeInputView.hasPendingBindings()) {
            return true
        }
        if (uppanelList.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Slots 2 and 3 are the viewModel's two ObservableInts; the rest are included bindings, and an
     * unknown id returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeScanItemView(`object` as IncludeScanItemBinding?, fieldId)
            1 -> return onChangeToolbar(`object` as LayoutCommonToolbarBinding?, fieldId)
            2 -> return onChangeViewModelObservableCount(`object` as ObservableInt?, fieldId)
            3 -> return onChangeViewModelObservableFlag(`object` as ObservableInt?, fieldId)
            4 -> return onChangeUppanelList(`object` as UppanelListBinding?, fieldId)
            5 -> return onChangeMergeInputView(`object` as IncludeMergeInputViewBinding?, fieldId)
        }
        return false
    }

    private fun onChangeScanItemView(ScanItemView: IncludeScanItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeToolbar(Toolbar: LayoutCommonToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 feeds masks 0x18c and 0x184 only, so a count change reruns setCount alone.
     */
    private fun onChangeViewModelObservableCount(ViewModelObservableCount: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 feeds masks 0x18c and 0x188 only, so a flag change reruns setIndex alone.
     */
    private fun onChangeViewModelObservableFlag(ViewModelObservableFlag: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeUppanelList(UppanelList: UppanelListBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeMergeInputView(MergeInputView: IncludeMergeInputViewBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    /**
     * Forwards the owner to every child so their bindings share this lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        scanItemView.setLifecycleOwner(lifecycleOwner)
        mergeInputView.setLifecycleOwner(lifecycleOwner)
        uppanelList.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var viewModelTypeVisible = false
        var viewmodelAutoUploadIntervalTimeKVIsPresentGetName: String? = null
        var viewModelObservableCountGet = 0
        var viewModelObservableFlagGet = 0
        // Locked take-and-clear; a change arriving mid-pass re-marks its bit for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val clickListener: View.OnClickListener? = this.clickListener
        val viewModel: MergedViewModel? = this.viewModel
        // True for the listener bit 0x40 or the all-bit.
        val clickListenerAndJavaLangObjectNull = dirtyFlags and 0x140L != 0L
        // Gate for all viewModel reads; flags 0x4 from a count change pass it but skip the 0x180
        // block, so type and the stored name are not reread.
        if (dirtyFlags and 0x18cL != 0L) {
            // With a null viewModel, the visibility flag stays false, so the top layout is hidden
            // and the tip name stays null.
            if (dirtyFlags and 0x180L != 0L && viewModel != null) {
                // the top layout is only shown for these view model types
                viewModelTypeVisible = listOf(1, 2, 3, 4, 8).contains(viewModel.type)
                // Reads the user-set interval under the same key the base scan binding uses.
                val viewModelAutoUploadIntervalTimeKV: UploadTimeListResp? = SpUtils.kv
                    .getObject("Auto_Upload_Interval_Time_User_Set", UploadTimeListResp::class.java)
                viewmodelAutoUploadIntervalTimeKVIsPresentGetName = viewModelAutoUploadIntervalTimeKV?.name ?: ""
            }
            if (dirtyFlags and 0x184L != 0L) {
                // read viewModel.observableCount
                val viewModelObservableCount: ObservableInt? = viewModel?.observableCount
                // Points local field 2 at the current counter, so its changes return through
                // onFieldChange as id 2.
                updateRegistration(2, viewModelObservableCount)
                if (viewModelObservableCount != null) {
                    viewModelObservableCountGet = viewModelObservableCount.get()
                }
            }
            if (dirtyFlags and 0x188L != 0L) {
                // read viewModel.observableFlag
                val viewModelObservableFlag: ObservableInt? = viewModel?.observableFlag
                // Points local field 3 at the current flag observable, so its changes return as id
                // 3.
                updateRegistration(3, viewModelObservableFlag)
                if (viewModelObservableFlag != null) {
                    viewModelObservableFlagGet = viewModelObservableFlag.get()
                }
            }
        }
        // Visibility, viewModel hand-off and tip text share the 0x180 gate, so a counter change
        // never touches them; a null viewModel hides the top layout and sends an empty tip.
        if (dirtyFlags and 0x180L != 0L) {
            // With viewModel.type 8 the list contains it and the layout shows; with type 5 it is
            // GONE.
            this.topLayout.setVisibility(if (viewModelTypeVisible) View.VISIBLE else View.GONE)
            this.mergeInputView.setViewModel(viewModel)
            this.uppanelList.setViewModel(viewModel)
            bindAutoUploadTextTips(
                this.titleText,
                viewmodelAutoUploadIntervalTimeKVIsPresentGetName.orEmpty()
            )
        }
        if (clickListenerAndJavaLangObjectNull) {
            // Only the merge input view takes the listener.
            this.mergeInputView.setClickListener(clickListener)
        }
        if (dirtyFlags and 0x188L != 0L) {
            // observableFlag is pushed as the panel's index.
            this.uppanelList.setIndex(viewModelObservableFlagGet)
        }
        if (dirtyFlags and 0x184L != 0L) {
            this.uppanelList.setCount(viewModelObservableCountGet)
        }
        if (dirtyFlags and 0x100L != 0L) {
            // State -1 is pushed only on a full rebind.
            this.uppanelList.setState(-1)
        }
        // Children run last so values set on them above apply in this pass.
        ViewDataBinding.executeBindingsOn(toolbar)
        ViewDataBinding.executeBindingsOn(scanItemView)
        ViewDataBinding.executeBindingsOn(mergeInputView)
        ViewDataBinding.executeBindingsOn(uppanelList)
    }

    /**
     * Marks 0x40, notifies property id 27 and schedules a rebind.
     */
    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    /**
     * Bit 0x80 triggers a reread of the type, the stored name and both counters.
     */
    override fun setViewModel(viewModel: MergedViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    /**
     * Handles variable ids 27 and 38 through the typed setters; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // clickListener
            27 -> {
                setClickListener(variable as View.OnClickListener?)
            }
            // viewModel
            38 -> {
                setViewModel(variable as MergedViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Size 15 matches the slot count passed to mapBindings.
            val includes = ViewDataBinding.IncludedLayouts(15)
            // Slot 1 hosts the panel list include, placed in slot 8.
            includes.setIncludes(
                1, arrayOf(
                    "uppanel_list"
                ), intArrayOf(
                    8
                ), intArrayOf(
                    R.layout.uppanel_list
                )
            )
            // Slot 2 hosts three includes in slots 5, 6 and 7, aligned index by index with their
            // names and layout ids.
            includes.setIncludes(
                2,
                arrayOf("layout_common_toolbar", "include_scan_item", "include_merge_input_view"),
                intArrayOf(5, 6, 7),
                intArrayOf(
                    com.welretro.lib_base.R.layout.layout_common_toolbar,
                    R.layout.include_scan_item,
                    R.layout.include_merge_input_view
                )
            )
            sIncludes = includes
            // Views with only an id get fixed slots 9 to 14.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.tips_ll, 9)
            viewsWithIds.put(R.id.tips_icon, 10)
            viewsWithIds.put(R.id.tips_close_iv, 11)
            viewsWithIds.put(R.id.scannerView, 12)
            viewsWithIds.put(R.id.graphic_overlay, 13)
            viewsWithIds.put(R.id.iv_auto_upload_close, 14)
            sViewsWithIds = viewsWithIds
        }
    }
}
