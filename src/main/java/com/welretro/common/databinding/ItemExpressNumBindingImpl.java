/*
 * Generated binding of the express count row: the constructor finds the two views through an id
 * map, and rebinds only clear a flag, since no values are bound.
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
public class ItemExpressNumBindingImpl extends ItemExpressNumBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers follow the base constructor's arguments: 1 is the logo, 2 the count and
        // 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exp_logo_iv, 1);
        sViewsWithIds.put(R.id.exp_num_tv, 2);
    }

    public ItemExpressNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemExpressNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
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
        // No variables exist, so every id is refused.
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
     * Starts with all bits set; the constructor's invalidateAll sets 1 and executeBindings sets 0,
     * and hasPendingBindings reads the flag under the same lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
