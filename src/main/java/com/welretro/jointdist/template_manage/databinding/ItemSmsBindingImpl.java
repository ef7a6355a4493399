/*
 * Binds an SMS item layout: a ConstraintLayout root with six views looked up by id into a
 * seven-slot array. sViewsWithIds fixes the slots (1 iv_express_logo, 2 tv_express_order, 3 line,
 * 4 tv_phone_tip, 5 edit_phone, 6 tv_error_tips). The private constructor reorders them into the
 * base constructor's alphabetical parameter order. With no variables or observed fields,
 * mDirtyFlags carries one bit, 0x1, set by invalidateAll and cleared by executeBindings.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSmsBindingImpl extends ItemSmsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.iv_express_logo, 1);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_express_order, 2);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.line, 3);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_phone_tip, 4);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.edit_phone, 5);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_error_tips, 6);
    }

    public ItemSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 7 is the six ids plus slot 0 for the root. No include table is passed because
        // the layout has no include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, edit_phone, comes from slot 5. Slot numbers follow the id table
        // while arguments follow parameter order, so a swapped index casts the wrong view and
        // throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding starts with a pending pass, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no field id can arrive, so nothing marks the binding dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
