/*
 * Binds a common template item: five views under a ConstraintLayout root are found by id and
 * handed to the base class fields. sViewsWithIds fixes their slots (1 tv_template, 2
 * tv_change_template, 3 line, 4 tv_template_content, 5 tv_limit_tips, with 0 for the root). The
 * private constructor reorders those slots to match the base constructor's parameter list. With no
 * variables or observed fields, bit 0x1 in mDirtyFlags is the only dirty state: invalidateAll sets
 * it and executeBindings clears it.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCommonTemplateManageBindingImpl extends ItemCommonTemplateManageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_template, 1);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_change_template, 2);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.line, 3);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_template_content, 4);
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.tv_limit_tips, 5);
    }

    public ItemCommonTemplateManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 is the root plus five ids. It must stay above the highest slot in
        // sViewsWithIds, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemCommonTemplateManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange never has a field to route and returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first invalidate schedules one binding pass through requestRebind, even though
        // executeBindings only clears the flag.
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
