/*
 * Binds the base scan screen layout to a ScanViewModel, a click listener and a nullable
 * scanEnabled flag, and drives nine included layouts as child bindings. Setters, setVariable and
 * onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes only the values whose bits are set. Bits 0x1 to 0x400 track the
 * eleven observed local fields, and 0x800, 0x1000 and 0x2000 track clickListener, scanEnabled and
 * viewModel. 0x4000 stands for everything and is what invalidateAll sets. Each pass ends by
 * running the children's pending bindings, so values handed to them in that pass are applied
 * together.
 */
package com.welretro.jointdist.scan.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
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
import com.welretro.jointdist.scan.viewmodel.ScanViewModel
import com.welretro.jointdist.scan.widget.ZtoScannerView
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding
import com.welretro.lib_base.utils.SpUtils

open class FragmentBaseScanBindingImpl : FragmentBaseScanBinding {
    /**
     * Bit set of pending changes, touched in this class only inside synchronized(this); starting
     * at -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4000.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * The view from slot 5 that receives the auto-upload tip text; the constructor also stores
     * this same view into tvAutoUpload.
     */
    @JvmField
    val titleText2: AppCompatTextView

    /**
     * Root view from slot 0, kept here only so its tag can be cleared.
     */
    private val mboundView0: ConstraintLayout

    /**
     * mapBindings walks the inflated view tree into a 24-slot array, using sIncludes to place the
     * included layouts' bindings and sViewsWithIds to place views that only have an id, then hands
     * the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(
        bindingComponent,
        view,
        24,
        sIncludes,
        sViewsWithIds
    ))

    /**
     * The 11 passed up is the number of observed local fields and matches onFieldChange cases 0 to
     * 10; every slot index cast here must agree with the companion tables and the layout's own
     * order, or the cast lands on the wrong view.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 11, bindings[4] as ConstraintLayout?,
        bindings[19] as ConstraintLayout?,
        bindings[21] as AppCompatEditText?,
        bindings[2] as ConstraintLayout?,
        bindings[20] as AppCompatImageView?,
        bindings[3] as ConstraintLayout?,
        bindings[8] as IncludeScanInputViewBinding?,
        bindings[12] as IncludeDjScanInputViewBinding?,
        bindings[10] as IncludeDpScanInputViewBinding?,
        bindings[13] as IncludeFjScanInputViewBinding?,
        bindings[11] as IncludeFpScanInputViewBinding?,
        bindings[9] as IncludeQsScanInputViewBinding?,
        bindings[14] as UppanelListNewBinding?,
        bindings[7] as IncludeScanPjItemBinding?,
        bindings[6] as LayoutCommonToolbarBinding?,
        bindings[22] as AppCompatTextView?, bindings[23] as AppCompatImageView?,
        bindings[18] as ZtoScannerView?, bindings[1] as SlidingUpPanelLayout?,
        bindings[17] as ImageView?, bindings[16] as ImageView?,
        bindings[15] as RelativeLayout?
    ) {
        mboundView0 = bindings[0] as ConstraintLayout
        // Resets each mapped view's tag to null once mapBindings has found it.
        mboundView0.setTag(null)
        leftLayout.setTag(null)
        rightLayout.setTag(null)
        // Attaching each included binding to this parent routes the child's rebind requests
        // through this binding.
        setContainedBinding(scanInputView)
        setContainedBinding(djScanInputView)
        setContainedBinding(dpScanInputView)
        setContainedBinding(fjScanInputView)
        setContainedBinding(fpScanInputView)
        setContainedBinding(qsScanInputView)
        setContainedBinding(uppanelList)
        setContainedBinding(scanPjItem)
        setContainedBinding(toolbar)
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText2 = bindings[5] as AppCompatTextView
        // tvAutoUpload and titleText2 refer to the same view, so writing through either name
        // changes the one text view.
        tvAutoUpload = titleText2
        titleText2.setTag(null)
        slidingLayout.setTag(null)
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root)
        // Forces the first full bind; until it runs, no variable value has reached the views.
        invalidateAll()
    }

    /**
     * Replaces, rather than ORs, the flags with 0x4000, which every mask in executeBindings
     * contains, and invalidates each child, so the next pass rebinds the whole tree.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4000
        }
        toolbar.invalidateAll()
        scanPjItem.invalidateAll()
        scanInputView.invalidateAll()
        qsScanInputView.invalidateAll()
        dpScanInputView.invalidateAll()
        fpScanInputView.invalidateAll()
        djScanInputView.invalidateAll()
        fjScanInputView.invalidateAll()
        uppanelList.invalidateAll()
        requestRebind()
    }

    /**
     * Reports true if this binding's own flags or any of the nine children still hold unflushed
     * changes; own flags are read under the lock, then the children are asked in turn, stopping at
     * the first that answers yes.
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
        if (scanPjItem.hasPendingBindings()) {
            return true
        }
        if (scanInputView.hasPendingBindings()) {
            return true
        }
        if (qsScanInputView.hasPendingBindings()) {
            return true
        }
        if (dpScanInputView.hasPendingBindings()) {
            return true
        }
        if (fpScanInputView.hasPendingBindings()) {
            return true
        }
        if (djScanInputView.hasPendingBindings()) {
            return true
        }
        if (fjScanInputView.hasPendingBindings()) {
            return true
        }
        return if (uppanelList.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * localFieldId is the slot the changed object was registered under; each case casts to that
     * slot's type and marks its own bit, and an unknown id returns false so no rebind follows.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeDpScanInputView(`object` as IncludeDpScanInputViewBinding?, fieldId)
            1 -> return onChangeFpScanInputView(`object` as IncludeFpScanInputViewBinding?, fieldId)
            2 -> return onChangeQsScanInputView(`object` as IncludeQsScanInputViewBinding?, fieldId)
            3 -> return onChangeScanPjItem(`object` as IncludeScanPjItemBinding?, fieldId)
            4 -> return onChangeToolbar(`object` as LayoutCommonToolbarBinding?, fieldId)
            5 -> return onChangeDjScanInputView(`object` as IncludeDjScanInputViewBinding?, fieldId)
            6 -> return onChangeViewModelScanCount(`object` as ObservableInt?, fieldId)
            7 -> return onChangeFjScanInputView(`object` as IncludeFjScanInputViewBinding?, fieldId)
            8 -> return onChangeViewModelSuccessCount(`object` as ObservableInt?, fieldId)
            9 -> return onChangeUppanelList(`object` as UppanelListNewBinding?, fieldId)
            10 -> return onChangeScanInputView(`object` as IncludeScanInputViewBinding?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0, the whole-object change, marks a bit; other property ids return false. The
     * child-binding bits set by this and the similar handlers below appear in no mask of
     * executeBindings, so they only cause a pass in which the children run their own bindings.
     */
    private fun onChangeDpScanInputView(
        DpScanInputView: IncludeDpScanInputViewBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeFpScanInputView(
        FpScanInputView: IncludeFpScanInputViewBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun onChangeQsScanInputView(
        QsScanInputView: IncludeQsScanInputViewBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun onChangeScanPjItem(ScanPjItem: IncludeScanPjItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun onChangeToolbar(Toolbar: LayoutCommonToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun onChangeDjScanInputView(
        DjScanInputView: IncludeDjScanInputViewBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 sits in masks 0x6140 and 0x6040: a scanCount change rereads scanCount and pushes it
     * as the panel's position, while successCount is neither reread nor pushed.
     */
    private fun onChangeViewModelScanCount(ViewModelScanCount: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    private fun onChangeFjScanInputView(
        FjScanInputView: IncludeFjScanInputViewBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 sits in masks 0x6140 and 0x6100, so a successCount change reruns only the panel's
     * setCount.
     */
    private fun onChangeViewModelSuccessCount(ViewModelSuccessCount: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100
            }
            return true
        }
        return false
    }

    private fun onChangeUppanelList(UppanelList: UppanelListNewBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200
            }
            return true
        }
        return false
    }

    private fun onChangeScanInputView(ScanInputView: IncludeScanInputViewBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400
            }
            return true
        }
        return false
    }

    /**
     * Forwards the owner to every child so bindings inside the included layouts follow the same
     * lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        scanPjItem.setLifecycleOwner(lifecycleOwner)
        scanInputView.setLifecycleOwner(lifecycleOwner)
        qsScanInputView.setLifecycleOwner(lifecycleOwner)
        dpScanInputView.setLifecycleOwner(lifecycleOwner)
        fpScanInputView.setLifecycleOwner(lifecycleOwner)
        djScanInputView.setLifecycleOwner(lifecycleOwner)
        fjScanInputView.setLifecycleOwner(lifecycleOwner)
        uppanelList.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var viewmodelAutoUploadIntervalTimeKVIsPresentGetName: String? = null
        var viewModelScanCountGet = 0
        var viewModelSuccessCountGet = 0
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // its bit again and is flushed by the next pass, not lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        // Fields are copied into locals once so the whole pass works on one consistent set of
        // values.
        val clickListener: View.OnClickListener? = this.clickListener
        val scanEnabled: Boolean? = this.scanEnabled
        val viewModel: ScanViewModel? = this.viewModel
        // Each flag is true when the variable's own bit or the all-bit 0x4000 is set; after
        // setScanEnabled alone the flags are 0x1000, so only scanEnabledJavaLangObjectNull is
        // true.
        val clickListenerAndJavaLangObjectNull = dirtyFlags and 0x4800L != 0L
        val scanEnabledJavaLangObjectNull = dirtyFlags and 0x5000L != 0L
        val viewModelJavaLangObjectNull = dirtyFlags and 0x6000L != 0L
        // A null scanEnabled unboxes to false, which hides the auto-upload tip row below.
        val scanEnabledGet = if (scanEnabledJavaLangObjectNull) ViewDataBinding.safeUnbox(scanEnabled) else false
        // 0x6140 joins the viewModel, all, scanCount and successCount bits, and the nested checks
        // split it; flags 0x100 pass 0x6100 but not 0x6040, so scanCount keeps its default 0 and
        // is not pushed.
        if (dirtyFlags and 0x6140L != 0L) {
            if (dirtyFlags and 0x6040L != 0L) {
                // read viewModel.scanCount
                val viewModelScanCount: ObservableInt? = viewModel?.scanCount
                // Moves local field 6 onto the current scanCount observable, so its later changes
                // come back through onFieldChange as id 6 and a replaced viewModel's counter stops
                // being observed.
                updateRegistration(6, viewModelScanCount)
                if (viewModelScanCount != null) {
                    // A null viewModel or counter leaves the value at 0, which is then pushed as
                    // is.
                    viewModelScanCountGet = viewModelScanCount.get()
                }
            }
            if (dirtyFlags and 0x6100L != 0L) {
                // read viewModel.successCount
                val viewModelSuccessCount: ObservableInt? = viewModel?.successCount
                updateRegistration(8, viewModelSuccessCount)
                if (viewModelSuccessCount != null) {
                    viewModelSuccessCountGet = viewModelSuccessCount.get()
                }
            }
            // The stored interval is read only when the viewModel or all bit is set and a
            // viewModel exists; otherwise the name stays null.
            if (viewModelJavaLangObjectNull && viewModel != null) {
                // name of the auto upload interval chosen by the user, empty when none is stored
                val viewModelAutoUploadIntervalTimeKV: UploadTimeListResp? = SpUtils.kv
                    .getObject("Auto_Upload_Interval_Time_User_Set", UploadTimeListResp::class.java)
                viewmodelAutoUploadIntervalTimeKVIsPresentGetName = viewModelAutoUploadIntervalTimeKV?.name ?: ""
            }
        }
        if (scanEnabledJavaLangObjectNull) {
            // Runs on a full rebind too, so the visibility always reflects scanEnabled after
            // invalidateAll.
            // scanEnabled is whether this scan type is auto-uploaded (ScanViewModel.isTypeInAllowedList,
            // the worker's list): it shows or hides the auto-upload tip row, not the whole page.
            this.topLayout.setVisibility(if (scanEnabledGet) View.VISIBLE else View.GONE)
        }
        // Only these two input views take the listener; the other children never receive it here.
        if (clickListenerAndJavaLangObjectNull) {
            this.scanInputView.setClickListener(clickListener)
            this.qsScanInputView.setClickListener(clickListener)
        }
        // A null viewModel is passed through as well, so children are cleared along with the
        // parent.
        if (viewModelJavaLangObjectNull) {
            this.scanInputView.setViewModel(viewModel)
            this.djScanInputView.setViewModel(viewModel)
            this.dpScanInputView.setViewModel(viewModel)
            this.fjScanInputView.setViewModel(viewModel)
            this.fpScanInputView.setViewModel(viewModel)
            this.qsScanInputView.setViewModel(viewModel)
            this.uppanelList.setViewModel(viewModel)
            // The tip text is refreshed only on a viewModel change or a full rebind, not when the
            // stored interval alone changes; a null name goes out as an empty string.
            bindAutoUploadTextTips(
                this.titleText2,
                viewmodelAutoUploadIntervalTimeKVIsPresentGetName.orEmpty()
            )
        }
        if (dirtyFlags and 0x6100L != 0L) {
            // The panel's count comes from successCount.
            this.uppanelList.setCount(viewModelSuccessCountGet)
        }
        if (dirtyFlags and 0x6040L != 0L) {
            // The panel's position takes scanCount.
            this.uppanelList.setPosition(viewModelScanCountGet)
        }
        if (dirtyFlags and 0x4000L != 0L) {
            // Status -1 is pushed only on a full rebind, so a later viewModel change leaves the
            // panel's status as it is.
            this.uppanelList.setStatus(-1)
        }
        // Children run last so the variables set on them above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar)
        ViewDataBinding.executeBindingsOn(scanPjItem)
        ViewDataBinding.executeBindingsOn(scanInputView)
        ViewDataBinding.executeBindingsOn(qsScanInputView)
        ViewDataBinding.executeBindingsOn(dpScanInputView)
        ViewDataBinding.executeBindingsOn(fpScanInputView)
        ViewDataBinding.executeBindingsOn(djScanInputView)
        ViewDataBinding.executeBindingsOn(fjScanInputView)
        ViewDataBinding.executeBindingsOn(uppanelList)
    }

    /**
     * Stores the value, marks 0x1000, notifies property id 18 and schedules a rebind; the views
     * change only when executeBindings next runs.
     */
    override fun setScanEnabled(scanEnabled: Boolean?) {
        this.scanEnabled = scanEnabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Bit 0x2000 drives the widest update: both counters, the stored tip name, and the viewModel
     * handed to seven children.
     */
    override fun setViewModel(viewModel: ScanViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    /**
     * Generic entry keyed by numeric variable ids 27, 18 and 38; any other id returns false so the
     * caller knows this layout has no such variable. The click listener is stored inline with bit
     * 0x800 and the same notify-and-rebind steps as the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // clickListener
            27 -> {
                this.clickListener = variable as View.OnClickListener?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                notifyPropertyChanged(27)
                super.requestRebind()
            }
            // scanEnabled
            18 -> {
                setScanEnabled(variable as Boolean?)
            }
            // viewModel
            38 -> {
                setViewModel(variable as ScanViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Static tables shared by all instances and read by mapBindings in the public constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Size 24 matches the slot count passed to mapBindings.
            val includes = ViewDataBinding.IncludedLayouts(24)
            // Slot 1 hosts the panel list include, whose binding is placed in slot 14.
            includes.setIncludes(
                1, arrayOf(
                    "uppanel_list_new"
                ), intArrayOf(
                    14
                ), intArrayOf(
                    R.layout.uppanel_list_new
                )
            )
            // Slot 2 hosts the toolbar and item includes in slots 6 and 7; the toolbar's layout id
            // comes from the base library's R.
            includes.setIncludes(
                2,
                arrayOf("layout_common_toolbar", "include_scan_pj_item"),
                intArrayOf(6, 7),
                intArrayOf(
                    com.welretro.lib_base.R.layout.layout_common_toolbar,
                    R.layout.include_scan_pj_item
                )
            )
            // Slot 3 hosts six input includes in slots 8 to 13; the names, slot numbers and layout
            // ids must stay aligned index by index, since the nth entry of each array describes
            // the same include.
            includes.setIncludes(
                3,
                arrayOf(
                    "include_scan_input_view", "include_qs_scan_input_view",
                    "include_dp_scan_input_view", "include_fp_scan_input_view",
                    "include_dj_scan_input_view", "include_fj_scan_input_view"
                ), intArrayOf(
                    8, 9, 10, 11,
                    12, 13
                ), intArrayOf(
                    R.layout.include_scan_input_view,
                    R.layout.include_qs_scan_input_view,
                    R.layout.include_dp_scan_input_view,
                    R.layout.include_fp_scan_input_view,
                    R.layout.include_dj_scan_input_view,
                    R.layout.include_fj_scan_input_view
                )
            )
            sIncludes = includes
            // Views with an id but no binding expression get fixed slots 15 to 23 so the private
            // constructor can cast them to fields.
            val viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.tips_ll, 15)
            viewsWithIds.put(R.id.tips_icon, 16)
            viewsWithIds.put(R.id.tips_close_iv, 17)
            viewsWithIds.put(R.id.scannerView, 18)
            viewsWithIds.put(R.id.con_layout_insert, 19)
            viewsWithIds.put(R.id.img_view_scan, 20)
            viewsWithIds.put(R.id.edit_query, 21)
            viewsWithIds.put(R.id.insert, 22)
            viewsWithIds.put(R.id.iv_auto_upload_close, 23)
            sViewsWithIds = viewsWithIds
        }
    }
}
