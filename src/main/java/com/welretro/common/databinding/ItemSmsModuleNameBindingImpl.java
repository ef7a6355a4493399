/*
 * Finds the chip views in an inflated row and tracks whether a rebind is pending. With no
 * variables, a rebind does nothing but clear the dirty flag. The public constructor maps the view
 * tree into a two-slot array, and the private one casts those slots into the parent's fields. Its
 * closing invalidateAll then marks the binding dirty and schedules executeBindings.
 */
package com.welretro.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.common.R;

/**
 * No variables: the views are looked up by id.
 */
public class ItemSmsModuleNameBindingImpl extends ItemSmsModuleNameBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The name TextView takes slot 1 and the root always takes slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.tv_module_name, 1);
    }

    public ItemSmsModuleNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSmsModuleNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that a later bind on the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets the value to 1. executeBindings
     * resets it to 0, which is what hasPendingBindings reads.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
