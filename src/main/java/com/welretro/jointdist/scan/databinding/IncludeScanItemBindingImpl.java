/*
 * Resolves the seven views of the scan item layout through an id table and passes them to the
 * superclass. There are no variables or expressions, so the dirty flag only tracks whether the
 * single initial pass has run: invalidateAll sets 0x1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports true until then.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeScanItemBindingImpl extends IncludeScanItemBinding {

    /**
     * Slot numbers index the array that mapBindings returns; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flash_bg, 1);
        sViewsWithIds.put(R.id.camera_bg, 2);
        sViewsWithIds.put(R.id.edit_order_bg, 3);
        sViewsWithIds.put(R.id.tv_full_screen, 4);
        sViewsWithIds.put(R.id.ll_chk_phone, 5);
        sViewsWithIds.put(R.id.chk_phone, 6);
        sViewsWithIds.put(R.id.tv_rescan, 7);
    }

    public long mDirtyFlags = -1L;

    public IncludeScanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private IncludeScanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters; for example, camera_bg is slot
        // 2 but is the first view argument. A view of the wrong type at any of these ids fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, after the plain tag on the root layout has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
