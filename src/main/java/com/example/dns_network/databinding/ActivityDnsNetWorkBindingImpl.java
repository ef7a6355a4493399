/*
 * Binds activity_dns_net_work, which has no variables: the constructor maps the views by id and
 * marks the binding dirty, and the next executeBindings just clears that flag.
 */
package com.example.dns_network.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.dns_network.R;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

/**
 * Binding of activity_dns_net_work: the views are found by id; the title bar is the included common
 * toolbar.
 */
public class ActivityDnsNetWorkBindingImpl extends ActivityDnsNetWorkBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so 3
        // slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_fragment, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets 1; executeBindings sets 0, and
     * hasPendingBindings reports any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityDnsNetWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityDnsNetWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, LayoutCommonToolbarBinding.bind((View) bindings[1]),
                (FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags takes the binding's monitor, so threads see each
        // other's updates.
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
}
