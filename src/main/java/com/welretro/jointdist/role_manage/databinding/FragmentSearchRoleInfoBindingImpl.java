/*
 * Binds the role search layout, which has no bound expressions and no included layouts. The
 * constructor maps five id-tagged views out of six slots. The lifecycle methods only track whether
 * dirty bit 0x4 is still set, and executeBindings clears the flags without touching any view.
 */
package com.welretro.jointdist.role_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.role_manage.R;

public class FragmentSearchRoleInfoBindingImpl extends FragmentSearchRoleInfoBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the five ids take slots 1 to 5, which gives the six slots passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cet_query_express, 1);
        sViewsWithIds.put(R.id.btn_search_wb, 2);
        sViewsWithIds.put(R.id.cancle_tv, 3);
        sViewsWithIds.put(R.id.swipeLayout, 4);
        sViewsWithIds.put(R.id.person_info_ry, 5);
    }

    public FragmentSearchRoleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentSearchRoleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields, so there is nothing for onFieldChange to handle
        // and it returns false on every call.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.welretro.common.widget.ClearableEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 alone, so hasPendingBindings reports pending work until the next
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
        // Ids 26 and 38 return true and change no state beyond their casts; every other id returns
        // false.
        if (26 == variableId) {
            // the click handler is only type-checked, nothing binds it
            android.view.View.OnClickListener clickHandler = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.role_manage.viewmodel.RoleManageViewModel ViewModel) {
        // nothing in the layout is bound to the view model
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
