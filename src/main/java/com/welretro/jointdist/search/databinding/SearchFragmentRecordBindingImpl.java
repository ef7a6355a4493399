/*
 * Connects the record layout. Slot 0 is the root ConstraintLayout and slot 1 is rv_record, and
 * neither gets a value from a variable. Its only flag is 0x2 for a full rebind, set in the
 * constructor through invalidateAll. executeBindings does nothing except clear that flag.
 */
package com.welretro.jointdist.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.search.R;

public class SearchFragmentRecordBindingImpl extends SearchFragmentRecordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_record, 1);
    }

    public SearchFragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus rv_record.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SearchFragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit here is 0x2, while sibling bindings use 0x4; flag values are
                // specific to each binding.
                mDirtyFlags = 0x2L;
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
        // the listener is accepted, but this layout does not bind it
        if (26 == variableId) {
            // The cast throws ClassCastException for a value that is not a listener, even though
            // the value is not kept.
            android.view.View.OnClickListener listener = (android.view.View.OnClickListener) variable;
        }
        else {
            // Any id other than 26 returns false, so the caller learns this layout does not use
            // it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
