/*
 * Copies five nullable strings into the views of a dialog layout and shows or hides two hint areas
 * depending on whether their hint text is empty. Each setter stores its value in the inherited
 * field, ORs its own bit into mDirtyFlags under the object's lock, notifies listeners and requests
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * matches, with the invalidateAll bit 0x20 present in every mask. Values can be set in any order;
 * the views change only when executeBindings runs.
 */
package com.welretro.common.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.common.R;

public class DialogYtoCheckBindingImpl extends DialogYtoCheckBinding  {

    /**
     * Fills slots 7 to 16 of the bindings array from these ids; slots 0 to 6 have no entry here
     * and are filled by mapBindings from the layout itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.employee_num_field_tv, 7);
        sViewsWithIds.put(R.id.phone_num_field_tv, 8);
        sViewsWithIds.put(R.id.phone_et, 9);
        sViewsWithIds.put(R.id.vertify_num_field_tv, 10);
        sViewsWithIds.put(R.id.vertify_num_et, 11);
        sViewsWithIds.put(R.id.send_vertify_abt, 12);
        sViewsWithIds.put(R.id.xz_device_num_field_tv, 13);
        sViewsWithIds.put(R.id.xz_device_num_et, 14);
        sViewsWithIds.put(R.id.layout_bottom, 15);
        sViewsWithIds.put(R.id.tmp_line, 16);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * The views at slots 1 and 4 have no field in the parent class, so they are kept here:
     * mboundView1 is shown or hidden with the phone hint, and mboundView4 shows the employee hint
     * text.
     */
    @NonNull
    public final android.widget.TextView mboundView4;

    public DialogYtoCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 17 slots, one more than the highest index, 16, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DialogYtoCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must stay aligned with the parent constructor's parameters: slot 9 (phone_et)
        // becomes phoneEdit and slot 11 (vertify_num_et) becomes vertifyCodeEdit, while
        // vertifyNumEdit comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Every view in slots 0 to 6 has its tag reset once mapping is done; the id-mapped views
        // in slots 7 to 16 are left as they are.
        this.employeeNumLabel.setTag(null);
        this.phoneNumLabel.setTag(null);
        this.vertifyNumLabel.setTag(null);
        this.vertifyNumEdit.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x24, 0x28, 0x30, 0x22, 0x21), so
                // this bit alone refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; ids 8, 37 and 6 also appear in
        // DialogSomeTextWithColorBindingImpl, where they select other variables, so an id's
        // meaning holds only within this class. A wrong value type fails the String cast and an
        // unknown id returns false.
        if (10 == variableId) {
            setVertifyNum((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setPhoneNum((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setEmployeeNumHint((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setPhoneNumHint((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setEmployeeNum((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmployeeNum(@Nullable java.lang.String employeeNum) {
        this.employeeNum = employeeNum;
        synchronized(this) {
            // employeeNum uses the highest variable bit, 0x10, and is shown only in
            // employeeNumLabel.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPhoneNum(@Nullable java.lang.String phoneNum) {
        this.phoneNum = phoneNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setVertifyNum(@Nullable java.lang.String vertifyNum) {
        this.vertifyNum = vertifyNum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setEmployeeNumHint(@Nullable java.lang.String employeeNumHint) {
        this.employeeNumHint = employeeNumHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumHint(@Nullable java.lang.String phoneNumHint) {
        this.phoneNumHint = phoneNumHint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vertifyNum = this.vertifyNum;
        java.lang.String phoneNum = this.phoneNum;
        java.lang.String employeeNumHint = this.employeeNumHint;
        int employeeNumHintVisible = 0;
        java.lang.String phoneNumHint = this.phoneNumHint;
        int phoneNumHintVisible = 0;
        java.lang.String employeeNum = this.employeeNum;
        // Employee hint visibility is recomputed only when employeeNumHint (0x4) or invalidate-all
        // (0x20) is dirty; otherwise employeeNumHintVisible is not applied.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean employeeNumHintEmpty = TextUtils.isEmpty(employeeNumHint);
            if((dirtyFlags & 0x24L) != 0) {
                if(employeeNumHintEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: a null or empty employeeNumHint gives View.GONE for mboundView4, while any
            // non-empty text gives View.VISIBLE.
            employeeNumHintVisible = employeeNumHintEmpty ? View.GONE : View.VISIBLE;
        }
        // The phone hint follows the same rule with bits 0x8 and 0x20; its result drives two views
        // below.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean phoneNumHintEmpty = TextUtils.isEmpty(phoneNumHint);
            if((dirtyFlags & 0x28L) != 0) {
                if(phoneNumHintEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            phoneNumHintVisible = phoneNumHintEmpty ? View.GONE : View.VISIBLE;
        }

        // Example: after setEmployeeNum alone the flags are 0x10; 0x10 & 0x30 is nonzero so
        // employeeNumLabel is written, and every other mask gives 0.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employeeNumLabel, employeeNum);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumLabel, phoneNum);
        }
        // phoneNumHint becomes the text of vertifyNumLabel, and that label and the image
        // mboundView1 share one visibility, so an empty hint hides both.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vertifyNumLabel, phoneNumHint);
            this.vertifyNumLabel.setVisibility(phoneNumHintVisible);
            this.mboundView1.setVisibility(phoneNumHintVisible);
        }
        // vertifyNum is written into the vertifyNumEdit field whenever 0x1 or 0x20 is dirty,
        // replacing whatever text differs from it.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vertifyNumEdit, vertifyNum);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, employeeNumHint);
            this.mboundView4.setVisibility(employeeNumHintVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vertifyNum
        0x2L: phoneNum
        0x4L: employeeNumHint
        0x8L: phoneNumHint
        0x10L: employeeNum
        0x20L: invalidate all
        0x40L / 0x80L: employeeNumHint is not empty / is empty
        0x100L / 0x200L: phoneNumHint is not empty / is empty
    flag mapping end*/
}
