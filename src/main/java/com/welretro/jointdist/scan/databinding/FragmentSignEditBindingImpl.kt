/*
 * Binds a sign-edit screen's views to four variables (a scan record, an express number, a sign
 * type and a remark) and to an included toolbar binding. Each setter stores its value, sets one
 * bit in mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose masks match. The record's scanType chooses between a
 * sign layout (5) and a question layout (6), which changes the title, the confirm text, the tip
 * and remark groups, and where the sign type text comes from. The toolbar is invalidated and
 * flushed alongside this binding.
 */
package com.welretro.jointdist.scan.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.welretro.jointdist.scan.R.id
import com.welretro.jointdist.scan.R.string
import com.welretro.lib_base.R.layout
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding
import com.welretro.service.repo.bean.ScanDataDB
import app.image.CoilImages
import image.ImageRequestLoader

/**
 * Slot 0 of bindings is the root, 12 is the included toolbar, 13 to 34 come from sViewsWithIds and
 * the rest are tagged views. The slots are handed to the parent in its own parameter order, and
 * the 1 is the count of observed local fields, which here is the toolbar.
 */
class FragmentSignEditBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentSignEditBinding(
    component, view, 1,
    bindings[13] as LinearLayout?, bindings[14] as Button?, bindings[15] as ConstraintLayout?,
    bindings[22] as View?, bindings[24] as View?, bindings[26] as View?, bindings[28] as View?,
    bindings[30] as View?, bindings[32] as View?, bindings[8] as EditText?, bindings[16] as TextView?,
    bindings[17] as LinearLayout?, bindings[19] as LinearLayout?, bindings[2] as ImageView?,
    bindings[3] as TextView?, bindings[25] as TextView?, bindings[9] as Group?, bindings[10] as Group?,
    bindings[4] as Group?, bindings[12] as LayoutCommonToolbarBinding?, bindings[20] as ImageView?,
    bindings[23] as TextView?, bindings[29] as TextView?, bindings[34] as RecyclerView?,
    bindings[1] as Button?, bindings[6] as TextView?, bindings[27] as LinearLayout?,
    bindings[5] as TextView?, bindings[18] as TextView?, bindings[31] as TextView?,
    bindings[11] as AppCompatTextView?, bindings[21] as AppCompatTextView?, bindings[7] as TextView?,
    bindings[33] as TextView?
) {
    /**
     * Bit 0x1 is a toolbar change, 0x2 scanData, 0x4 expressNumber, 0x8 signType, 0x10 remark and
     * 0x40 a full invalidate; higher bits are set inside executeBindings to record which branch
     * was taken. Starting at -1 marks every bit dirty until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the view tree into a 35-slot array, using sIncludes to place the toolbar
     * and sViewsWithIds for views found by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 35, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the binding tags on bound views so they are not read as layout tags later, attaches
     * the included toolbar, ties this binding to the root view, then schedules a first full bind.
     */
    init {
        tvExpressNumber.tag = null
        ivLogo.tag = null
        tvBillCode.tag = null
        groupTip.tag = null
        groupRemark.tag = null
        groupTipContents.tag = null
        setContainedBinding(toolbar)
        (bindings[0] as ConstraintLayout).tag = null
        tvConfirm.tag = null
        tvTitle.tag = null
        tvTip.tag = null
        tvRemark.tag = null
        tvSignType.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * The field is written before its bit is set, so the next executeBindings reads the new value;
     * property id 11 lets observers of this binding hear the change. The other three setters
     * follow the same order with their own bit and id.
     */
    override fun setRemark(Remark: String?) {
        mRemark = Remark
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setExpressNumber(ExpressNumber: String?) {
        mExpressNumber = ExpressNumber
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun setSignType(SignType: String?) {
        mSignType = SignType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setScanData(scanData: ScanDataDB?) {
        mScanData = scanData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * Snapshots and clears the dirty bits under the lock, reads every variable once, derives
     * display values, then writes only the views whose mask meets the snapshot. Because 0x40 sits
     * in every mask, a full invalidate rewrites every view.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val scanDataS = mScanData
        val expressNumberS = mExpressNumber
        var signTypeS = mSignType
        val remarkS = mRemark
        var tipContents: String? = null
        val isSignScan: Boolean
        val tipVisibility: Int
        val title: String?
        val confirmText: String?
        val tipListContents: String?
        val billCode: String?
        val logoUrl: String?

        if ((dirtyFlags and 0x5aL) != 0L) {
            if ((dirtyFlags and 0x4aL) != 0L) {
                // A null record counts as scanType 0, so it is neither a sign scan nor a question
                // scan.
                val scanType = scanDataS?.scanType ?: 0
                // scan type 5 is a sign scan
                isSignScan = scanType == 5
                if ((dirtyFlags and 0x42L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSignScan) 0x400L else 0x200L)
                }
                if ((dirtyFlags and 0x4aL) != 0L) {
                    dirtyFlags = if (isSignScan) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
                val scanDataFlags = dirtyFlags and 0x42L
                // GONE (8) hides the tip group for sign scans, while any other type leaves it
                // VISIBLE (0). Example: scanType 5 with scanData dirty gives 8.
                tipVisibility = if (scanDataFlags != 0L && isSignScan) 8 else 0
                if (scanDataFlags != 0L) {
                    // scan type 6 is a question scan
                    val isQuestionScan = scanType == 6
                    if (scanDataFlags != 0L) {
                        dirtyFlags = if (isQuestionScan) {
                            dirtyFlags or 0x100L or 0x4000L
                        } else {
                            dirtyFlags or 0x80L or 0x2000L
                        }
                    }
                    // Title and confirm text are resolved only when scanData or full invalidate is
                    // dirty. A signType-only change leaves them null, but they are written only
                    // under that same 0x42 mask, so the views keep their text.
                    title = tvTitle.resources.getString(if (isQuestionScan) string.scan_edit_question_type else string.scan_edit_sign_type)
                    confirmText =
                        tvConfirm.resources.getString(if (isQuestionScan) string.scan_edit_question_save else string.scan_edit_confirm_sign)
                } else {
                    confirmText = null
                    title = null
                }
            } else {
                isSignScan = false
                tipVisibility = 0
                confirmText = null
                title = null
            }
            // Fields are copied only when the record is present, so a null record blanks the bill
            // code, tip text and logo URL.
            if ((dirtyFlags and 0x42L) != 0L && scanDataS != null) {
                tipListContents = scanDataS.tipListContents
                billCode = scanDataS.billCode
                logoUrl = scanDataS.logoUrl
            } else {
                tipListContents = null
                billCode = null
                logoUrl = null
            }
        } else {
            isSignScan = false
            tipVisibility = 0
            confirmText = null
            title = null
            tipListContents = null
            billCode = null
            logoUrl = null
        }
        val expressNumberFlags = dirtyFlags and 0x44L
        val remarkVisibilityFlags = dirtyFlags and 0x52L
        // 0x1000 is set above only for a sign scan, so the record's signType is read just in that
        // case.
        val scanSignType = if ((dirtyFlags and 0x1000L) != 0L && scanDataS != null) scanDataS.signType else null
        val signTypeFlags = dirtyFlags and 0x4aL
        // For a sign scan (type 5) the record's signType replaces mSignType; for any other type
        // the value passed to setSignType is shown. Example: scanType 6 with setSignType("A")
        // shows "A".
        if (signTypeFlags != 0L) {
            // a sign scan shows the sign type of the scan data
            if (isSignScan) {
                signTypeS = scanSignType
            }
        } else {
            signTypeS = null
        }

        if (expressNumberFlags != 0L) {
            TextViewBindingAdapter.setText(tvExpressNumber, expressNumberS)
        }
        // Every view derived from the record is written here together whenever scanData or full
        // invalidate is dirty.
        if ((dirtyFlags and 0x42L) != 0L) {
            val imageView: ImageView = ivLogo
            // the logo is only loaded when a URL is set
            if (!logoUrl.isNullOrBlank()) {
                // A loader is taken for this view, then a request for logoUrl is built on the
                // view's context and queued against the view.
                val loader: ImageLoader = CoilImages.getImageLoader(
                    imageView,
                    "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)"
                )
                val context: Context = imageView.context
                val builder = ImageRequest.Builder(context)
                builder.data(logoUrl)
                ImageRequestLoader.enqueue(builder, imageView, loader)
            }
            TextViewBindingAdapter.setText(tvBillCode, billCode)
            groupTip.visibility = tipVisibility
            // Question scans hide the tip contents group. Other scans show it only when the
            // record's tipListContents is non-blank, so a null record hides it as well.
            if (scanDataS != null && scanDataS.scanType == 6) {
                groupTipContents.visibility = View.GONE
            } else {
                if (scanDataS != null) {
                    tipContents = scanDataS.tipListContents
                }
                groupTipContents.visibility = if (!tipContents.isNullOrBlank()) View.VISIBLE else View.GONE
            }
            TextViewBindingAdapter.setText(tvConfirm, confirmText)
            TextViewBindingAdapter.setText(tvTitle, title)
            TextViewBindingAdapter.setText(tvTip, tipListContents)
        }
        if (remarkVisibilityFlags != 0L) {
            // The remark group shows only for a question scan (type 6) with a non-blank remark. It
            // is rechecked when either scanData or remark changes.
            val visibility =
                if (scanDataS != null && scanDataS.scanType == 6 && !remarkS.isNullOrBlank()) View.VISIBLE else View.GONE
            groupRemark.visibility = visibility
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            TextViewBindingAdapter.setText(tvRemark, remarkS)
        }
        if (signTypeFlags != 0L) {
            TextViewBindingAdapter.setText(tvSignType, signTypeS)
        }
        // The included toolbar is flushed on every pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbar)
    }

    /**
     * Pending work in either this binding or the included toolbar counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (toolbar.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * The owner is passed on so the toolbar's observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        toolbar.setLifecycleOwner(owner)
    }

    /**
     * Maps numeric variable ids to the typed setters. It returns true for the ids it accepts and
     * false for any other, and a value of the wrong type throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (32 == variableId) {
            setScanData(variable as ScanDataDB?)
        } else if (30 == variableId) {
            setExpressNumber(variable as String?)
        } else if (31 == variableId) {
            setSignType(variable as String?)
        } else if (11 == variableId) {
            setRemark(variable as String?)
        } else if (26 == variableId) {
            variable as View.OnClickListener?
        } else {
            return false
        }
        return true
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeToolbar(`object` as LayoutCommonToolbarBinding?, fieldId)
        }
        return false
    }

    private fun onChangeToolbar(Toolbar: LayoutCommonToolbarBinding?, fieldId: Int): Boolean {
        // fieldId 0 sets the toolbar bit so that hasPendingBindings reports true; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Replaces the bits with 0x40 instead of adding to them, because every mask in executeBindings
     * includes 0x40. The toolbar is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40
        }
        toolbar.invalidateAll()
        super.requestRebind()
    }

    companion object {
        /**
         * Declares one include inside root slot 0: the toolbar layout lands at binding index 12.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = ViewDataBinding.IncludedLayouts(35)

        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sIncludes!!.setIncludes(
                0,
                arrayOf("layout_common_toolbar"),
                intArrayOf(12),
                intArrayOf(layout.layout_common_toolbar)
            )
            // Maps view ids to binding slots 13 to 34, which mapBindings fills for views found by
            // id rather than by tag.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(id.bottom_ll, 13)
            sViewsWithIds!!.put(id.cancel_bt, 14)
            sViewsWithIds!!.put(id.center_cl, 15)
            sViewsWithIds!!.put(id.expre_num_field_tv, 16)
            sViewsWithIds!!.put(id.express_info_ll, 17)
            sViewsWithIds!!.put(id.tv_express_name, 18)
            sViewsWithIds!!.put(id.express_info_ll2, 19)
            sViewsWithIds!!.put(id.phone_logo_iv, 20)
            sViewsWithIds!!.put(id.tv_phone, 21)
            sViewsWithIds!!.put(id.deliver_view, 22)
            sViewsWithIds!!.put(id.phone_num_field_tv, 23)
            sViewsWithIds!!.put(id.deliver_view_1, 24)
            sViewsWithIds!!.put(id.field_tv, 25)
            sViewsWithIds!!.put(id.deliver_view_2, 26)
            sViewsWithIds!!.put(id.sign_type_ll, 27)
            sViewsWithIds!!.put(id.deliver_view_3, 28)
            sViewsWithIds!!.put(id.que_desc_tv, 29)
            sViewsWithIds!!.put(id.deliver_view_4, 30)
            sViewsWithIds!!.put(id.tv_fail, 31)
            sViewsWithIds!!.put(id.deliver_view_5, 32)
            sViewsWithIds!!.put(id.upload_img_field_tv, 33)
            sViewsWithIds!!.put(id.recyclerView, 34)
        }
    }
}
