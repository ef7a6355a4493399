/*
 * Shows the scan input root only when the bound view model's scanType equals 3, and hides it
 * otherwise. setViewModel records the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the mask under the lock and computes and applies the
 * visibility. No observable fields are watched, so a later change to scanType is picked up only
 * after the view model is set again or everything is invalidated.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeDjScanInputViewBindingImpl extends IncludeDjScanInputViewBinding {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the item view is looked up by id, into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.scanItemCarSign, 1);
    }

    public IncludeDjScanInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private IncludeDjScanInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask that
                // executeBindings tests.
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
        // This single id is the only one accepted; any other id returns false.
        if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.ScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being wiped if executeBindings clears
            // the mask at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the lock, so bits set during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScanTypeEqual3ViewVISIBLEViewGONE = 0;
        com.welretro.jointdist.scan.viewmodel.ScanViewModel viewModel = mViewModel;
        int viewModelScanType = 0;
        boolean viewModelScanTypeEqual3 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model scanType stays 0, so 0 == 3 is false and the row is
                // hidden.
                if (viewModel != null) {
                    // read viewModel.scanType
                    viewModelScanType = viewModel.scanType;
                }


                // read viewModel.scanType == 3
                viewModelScanTypeEqual3 = (viewModelScanType) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelScanTypeEqual3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.scanType == 3 ? View.VISIBLE : View.GONE
                viewModelScanTypeEqual3ViewVISIBLEViewGONE = ((viewModelScanTypeEqual3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, after setViewModel the mask is 0x1, and 0x1 & 0x3 is not 0, so visibility
        // is set: View.VISIBLE when scanType is 3, View.GONE when it is 5.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE also removes the row from layout, not just from sight.
            this.rootLayout.setVisibility(viewModelScanTypeEqual3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): viewModel.scanType == 3 is false
        flag 3 (0x8L): viewModel.scanType == 3 is true
    flag mapping end*/
}
