/*
 * Resolves six views through an id table and passes them to the superclass in its parameter order.
 * There are no variables, so mDirtyFlags only records the initial pass: invalidateAll sets 0x1,
 * and executeBindings clears it without touching any view.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeScanPjItemBindingImpl extends IncludeScanPjItemBinding {

    /**
     * Maps each id to a slot index; slot 0 is the root ConstraintLayout, whose plain tag the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flash_bg, 1);
        sViewsWithIds.put(R.id.camera_bg, 2);
        sViewsWithIds.put(R.id.edit_order_bg, 3);
        sViewsWithIds.put(R.id.ll_chk_phone, 4);
        sViewsWithIds.put(R.id.chk_phone, 5);
        sViewsWithIds.put(R.id.tv_rescan, 6);
    }

    public long mDirtyFlags = -1L;

    public IncludeScanPjItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private IncludeScanPjItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // camera_bg is slot 2 and chk_phone is slot 5, yet they are the first two arguments. A
        // view of another type at either id fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use; hasPendingBindings reports true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
