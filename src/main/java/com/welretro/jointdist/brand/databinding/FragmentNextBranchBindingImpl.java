/*
 * Resolves the next-branch fragment layout's views into five slots, with the root ConstraintLayout
 * in slot 0 and the four views that have ids in slots 1 to 4, then fills the base class fields. No
 * expressions or observed fields exist, so the dirty flags only record that a pass is pending, and
 * a pass just clears them.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentNextBranchBindingImpl extends FragmentNextBranchBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this map, not constructor order: empty_list_ll is 1, srf 2,
        // next_brand_ry 3 and add_next_bt 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.brand.R.id.empty_list_ll, 1);
        sViewsWithIds.put(com.welretro.jointdist.brand.R.id.srf, 2);
        sViewsWithIds.put(com.welretro.jointdist.brand.R.id.next_brand_ry, 3);
        sViewsWithIds.put(com.welretro.jointdist.brand.R.id.add_next_bt, 4);
    }

    public FragmentNextBranchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Includes are null because this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentNextBranchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange never has anything to record. For example,
        // the add button is read from bindings[4] even though it is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // the layout binds no expressions, so the values are only type-checked
        if (26 == variableId) {
            android.view.View.OnClickListener oclick = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel viewModel = (com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
