/*
 * Binds a merge input panel's views to a view model, a checked flag and a click listener.
 * Sub-layouts are shown or hidden by the model's type and by whether two observable strings on the
 * model are empty. Setters record a dirty bit and request a rebind, and changes inside the
 * observed strings arrive through onFieldChange, which sets their own bits. executeBindings takes
 * and clears the bits, re-registers the observed strings against the current model and updates
 * only the views whose masks were hit.
 */
package com.welretro.jointdist.scan.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welretro.common.widget.ClearableEditText
import com.welretro.jointdist.scan.R.id
import com.welretro.jointdist.scan.viewmodel.MergedViewModel

/**
 * The 2 is the number of observed local fields: 0 for jtCarSignNum and 1 for ytCarSignNum. Slot 0
 * is the root LinearLayout, 12 to 48 come from sViewsWithIds and the rest are tagged views.
 */
class IncludeMergeInputViewBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : IncludeMergeInputViewBinding(
    component, view, 2,
    bindings[30] as AppCompatImageView?, bindings[35] as AppCompatCheckBox?, bindings[20] as AppCompatCheckBox?,
    bindings[15] as AppCompatCheckBox?, bindings[41] as ConstraintLayout?, bindings[10] as ConstraintLayout?,
    bindings[45] as ConstraintLayout?, bindings[2] as ConstraintLayout?, bindings[12] as ConstraintLayout?,
    bindings[14] as AppCompatEditText?, bindings[43] as AppCompatTextView?, bindings[47] as ClearableEditText?,
    bindings[19] as Guideline?, bindings[5] as AppCompatImageView?, bindings[13] as AppCompatImageView?,
    bindings[6] as AppCompatImageView?, bindings[1] as AppCompatTextView?, bindings[37] as AppCompatImageView?,
    bindings[22] as AppCompatImageView?, bindings[44] as View?, bindings[48] as View?,
    bindings[0] as LinearLayout?, bindings[28] as AppCompatCheckBox?, bindings[23] as AppCompatCheckBox?,
    bindings[32] as AppCompatImageView?, bindings[17] as RecyclerView?, bindings[25] as AppCompatImageView?,
    bindings[9] as ConstraintLayout?, bindings[38] as TextView?, bindings[3] as ConstraintLayout?,
    bindings[4] as ConstraintLayout?, bindings[11] as ConstraintLayout?, bindings[27] as TextView?,
    bindings[29] as TextView?, bindings[39] as TextView?, bindings[24] as TextView?,
    bindings[8] as View?, bindings[40] as View?, bindings[33] as TextView?, bindings[31] as TextView?,
    bindings[7] as AppCompatTextView?, bindings[42] as TextView?, bindings[34] as TextView?,
    bindings[46] as TextView?, bindings[26] as AppCompatTextView?, bindings[21] as TextView?,
    bindings[16] as TextView?, bindings[36] as AppCompatTextView?, bindings[18] as View?
) {
    // Bit 0x1 is jtCarSignNum content, 0x2 ytCarSignNum content, 0x4 checkedFlag, 0x10
    // clickListener, 0x20 model and 0x80 a full invalidate; higher bits record the branches taken.
    // Starting at -1 marks everything dirty until init calls invalidateAll.
    var mDirtyFlags: Long = -1L

    // 49 slots are filled, with no included layouts.
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 49, null, sViewsWithIds)
    )

    // Clears tags on bound views, ties the binding to the root view and schedules a first full
    // bind.
    init {
        typeFourLayout.tag = null
        typeEightView.tag = null
        jtCarSignNumView.tag = null
        ytCarSignNumView.tag = null
        clickableView.tag = null
        rootLayout.tag = null
        checkedView.tag = null
        defaultTypeLayout.tag = null
        multiTypeLayout.tag = null
        typeFiveLayout.tag = null
        notTypeThreeView.tag = null
        jtCarSignNumEmptyView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    // The listener is stored before 0x10 is set, so the next bind installs it on all four
    // clickable views.
    override fun setClickListener(listener: View.OnClickListener?) {
        mClickListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    // A null flag unboxes to false in executeBindings, which hides checkedView.
    override fun setCheckedFlag(checkedFlag: Boolean?) {
        mCheckedFlag = checkedFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    // 0x20 is also part of both observed-string masks. Changing the model therefore makes the next
    // bind re-register the observers on the new model's fields.
    override fun setModel(model: MergedViewModel?) {
        mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    // Reads the variables once after clearing the bits, computes each group's visibility and
    // writes views per mask. For example, a jtCarSignNum change touches only its two views.
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val checkedFlagS = mCheckedFlag
        val clickListener = mClickListener
        val model = mModel
        var notTypeThreeVisibility = 0
        val checkedFlags = dirtyFlags and 0x84L
        val checkedVisibility: Int
        // safeUnbox turns null into false, so the view is VISIBLE only for an explicit true.
        if (checkedFlags != 0L) {
            val checked = ViewDataBinding.safeUnbox(checkedFlagS)
            if (checkedFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (checked) 0x800L else 0x400L)
            }
            checkedVisibility = if (!checked) View.GONE else View.VISIBLE
        } else {
            checkedVisibility = 0
        }
        val type: Int
        val typeEightVisibility: Int
        var jtCarSignNumNotEmpty: Boolean
        val ytCarSignNumVisibility: Int
        val jtCarSignNumVisibility: Int
        // 0xa3 covers the model, both observed strings and full invalidate.
        if ((dirtyFlags and 0xa3L) != 0L) {
            val modelFlags = dirtyFlags and 0xa0L
            if (modelFlags != 0L) {
                type = model?.type ?: 0
                val isTypeEight = type == 8
                val isTypeThree = type == 3
                if (modelFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isTypeEight) 0x80000L else 0x40000L)
                }
                if ((dirtyFlags and 0xa0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isTypeThree) 0x200000L else 0x100000L)
                }
                typeEightVisibility = if (isTypeEight) View.VISIBLE else View.GONE
                notTypeThreeVisibility = if (isTypeThree) View.GONE else View.VISIBLE
            } else {
                // When only an observed string changed, type falls to 0 here. The type-driven
                // views are written only under 0xa0, so they keep their current state.
                type = 0
                typeEightVisibility = 0
                notTypeThreeVisibility = 0
            }
            val jtCarSignNumFlags = dirtyFlags and 0xa1L
            if (jtCarSignNumFlags != 0L) {
                val jtCarSignNum: ObservableField<String>? = model?.jtCarSignNum
                // Registering the current field on local slot 0 moves the observer off any earlier
                // model's field, and a null model clears it. Later changes to the field reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, jtCarSignNum)
                // A null field, a null value and "" all count as empty, which gives GONE.
                val empty = TextUtils.isEmpty(jtCarSignNum?.get())
                if (jtCarSignNumFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (empty) 0x200L else 0x100L)
                }
                jtCarSignNumVisibility = if (empty) View.GONE else View.VISIBLE
                jtCarSignNumNotEmpty = !empty
                if ((dirtyFlags and 0xa1L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (jtCarSignNumNotEmpty) 0x20000L else 0x10000L)
                }
            } else {
                jtCarSignNumNotEmpty = false
                jtCarSignNumVisibility = 0
            }
            val ytCarSignNumFlags = dirtyFlags and 0xa2L
            if (ytCarSignNumFlags != 0L) {
                val ytCarSignNum: ObservableField<String>? = model?.ytCarSignNum
                // Same steps as jtCarSignNum, but on local slot 1, so its changes set 0x2.
                updateRegistration(1, ytCarSignNum)
                val empty = TextUtils.isEmpty(ytCarSignNum?.get())
                if (ytCarSignNumFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (empty) 0x8000L else 0x4000L)
                }
                ytCarSignNumVisibility = if (empty) View.GONE else View.VISIBLE
            } else {
                ytCarSignNumVisibility = 0
            }
        } else {
            ytCarSignNumVisibility = 0
            type = 0
            typeEightVisibility = 0
            jtCarSignNumNotEmpty = false
            jtCarSignNumVisibility = 0
        }
        // jtCarSignNumEmptyView is the inverse of jtCarSignNumView. It is shown exactly when the
        // text is empty, including when the model is null.
        val jtCarSignNumEmptyFlags = dirtyFlags and 0xa1L
        val jtCarSignNumEmptyVisibility: Int
        if (jtCarSignNumEmptyFlags != 0L) {
            if (!jtCarSignNumNotEmpty) {
                jtCarSignNumNotEmpty = false
            }
            if (jtCarSignNumEmptyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (jtCarSignNumNotEmpty) 0x2000L else 0x1000L)
            }
            jtCarSignNumEmptyVisibility = if (jtCarSignNumNotEmpty) View.GONE else View.VISIBLE
        } else {
            jtCarSignNumEmptyVisibility = 0
        }

        // Examples: type 4 shows typeFourLayout and multiTypeLayout; type 5 shows typeFiveLayout
        // only; type 8 shows typeEightView, defaultTypeLayout and multiTypeLayout; type 3 shows
        // multiTypeLayout and hides notTypeThreeView. Type 0 (null model) leaves only
        // defaultTypeLayout and notTypeThreeView visible.
        if ((dirtyFlags and 0xa0L) != 0L) {
            typeFourLayout.visibility = if (type == 4) View.VISIBLE else View.GONE
            typeEightView.visibility = typeEightVisibility
            defaultTypeLayout.visibility =
                if (type != 3 && type != 4 && type != 5 && type != 6) View.VISIBLE else View.GONE
            multiTypeLayout.visibility =
                if (type == 1 || type == 8 || type == 3 || type == 4) View.VISIBLE else View.GONE
            typeFiveLayout.visibility = if (type == 5) View.VISIBLE else View.GONE
            notTypeThreeView.visibility = notTypeThreeVisibility
        }
        if ((dirtyFlags and 0xa1L) != 0L) {
            jtCarSignNumView.visibility = jtCarSignNumVisibility
            jtCarSignNumEmptyView.visibility = jtCarSignNumEmptyVisibility
        }
        if ((dirtyFlags and 0xa2L) != 0L) {
            ytCarSignNumView.visibility = ytCarSignNumVisibility
        }
        // The same listener, which may be null, goes on all four views. The clicked view is passed
        // to it, and that view is what tells the clicks apart.
        if ((dirtyFlags and 0x90L) != 0L) {
            clickableView.setOnClickListener(clickListener)
            checkedView.setOnClickListener(clickListener)
            defaultTypeLayout.setOnClickListener(clickListener)
            multiTypeLayout.setOnClickListener(clickListener)
        }
        // Written only when checkedFlag or full invalidate is dirty.
        if ((dirtyFlags and 0x84L) != 0L) {
            checkedView.visibility = checkedVisibility
        }
    }

    // Only this binding's own bits count, because it has no included bindings.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    // Overwrites the bits with 0x80, which is in every mask, so every view is rewritten.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80
        }
        requestRebind()
    }

    // Local field 0 is jtCarSignNum and sets 0x1, and local field 1 is ytCarSignNum and sets 0x2.
    // Only fieldId 0 marks anything dirty; other field ids and other local ids return false.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            `object` as ObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    changed = true
                }
            }
            return changed
        }
        `object` as ObservableField<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    // Ids 20, 7 and 38 go to their setters. It returns true for the ids it accepts and false for
    // any other id.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (20 == variableId) {
            setCheckedFlag(variable as Boolean?)
        } else if (34 == variableId) {
            variable as Boolean?
        } else if (7 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (38 == variableId) {
            setModel(variable as MergedViewModel?)
        } else if (28 == variableId) {
            variable as Boolean?
        } else {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        /**
         * Maps view ids to slots 12 to 48, which mapBindings fills for views found by id.
         */
        init {
            sViewsWithIds!!.put(id.con_layout_insert, 12)
            sViewsWithIds!!.put(id.img_view_scan, 13)
            sViewsWithIds!!.put(id.edit_query, 14)
            sViewsWithIds!!.put(id.chk_send_brand, 15)
            sViewsWithIds!!.put(id.tv_sel_send_brand, 16)
            sViewsWithIds!!.put(id.rv_send_brand, 17)
            sViewsWithIds!!.put(id.view_send_brand, 18)
            sViewsWithIds!!.put(id.guideline, 19)
            sViewsWithIds!!.put(id.chk_next_site, 20)
            sViewsWithIds!!.put(id.tv_sel_next_site, 21)
            sViewsWithIds!!.put(id.iv_right_arrow, 22)
            sViewsWithIds!!.put(id.lock_saleman_acb, 23)
            sViewsWithIds!!.put(id.tmp_title, 24)
            sViewsWithIds!!.put(id.scan_aiv, 25)
            sViewsWithIds!!.put(id.tv_sales, 26)
            sViewsWithIds!!.put(id.tmp_order_title, 27)
            sViewsWithIds!!.put(id.lock_cheqian_acb, 28)
            sViewsWithIds!!.put(id.tmp_right, 29)
            sViewsWithIds!!.put(id.chk_deliver_other, 30)
            sViewsWithIds!!.put(id.tv_deliver_other_field, 31)
            sViewsWithIds!!.put(id.question_aiv, 32)
            sViewsWithIds!!.put(id.tv_deliver_other, 33)
            sViewsWithIds!!.put(id.tv_next_site, 34)
            sViewsWithIds!!.put(id.chk_lock, 35)
            sViewsWithIds!!.put(id.tv_site_name, 36)
            sViewsWithIds!!.put(id.iv_arrow, 37)
            sViewsWithIds!!.put(id.text, 38)
            sViewsWithIds!!.put(id.tmp_right2, 39)
            sViewsWithIds!!.put(id.tmp_view2, 40)
            sViewsWithIds!!.put(id.cl_express_order, 41)
            sViewsWithIds!!.put(id.tv_express_order, 42)
            sViewsWithIds!!.put(id.et_express_order, 43)
            sViewsWithIds!!.put(id.line, 44)
            sViewsWithIds!!.put(id.cl_phone, 45)
            sViewsWithIds!!.put(id.tv_phone, 46)
            sViewsWithIds!!.put(id.et_phone, 47)
            sViewsWithIds!!.put(id.line1, 48)
        }
    }
}
