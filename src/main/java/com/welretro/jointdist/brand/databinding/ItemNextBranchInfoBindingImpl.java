/*
 * Binds a next-branch info list item: the root ConstraintLayout sits in slot 0, an inner
 * ConstraintLayout in slot 1 and four text views in slots 2 to 5. Only the root reaches a base
 * class field. The one dirty bit only marks a pending pass, and that pass does nothing but clear
 * it.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.brand.R;

public class ItemNextBranchInfoBindingImpl extends ItemNextBranchInfoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this map: context_ctl is 1, code_field_tv 2, name_field_tv 3, head_field_tv
        // 4 and head_phone_tv 5; the array size of 6 adds the root.
        sViewsWithIds.put(R.id.context_ctl, 1);
        sViewsWithIds.put(R.id.code_field_tv, 2);
        sViewsWithIds.put(R.id.name_field_tv, 3);
        sViewsWithIds.put(R.id.head_field_tv, 4);
        sViewsWithIds.put(R.id.head_phone_tv, 5);
    }

    public ItemNextBranchInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemNextBranchInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in constructor order, not slot order, so head_phone_tv comes from
        // bindings[5] while name_field_tv comes from bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Clearing the flags under this lock pairs with hasPendingBindings, which reads them under
        // the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
