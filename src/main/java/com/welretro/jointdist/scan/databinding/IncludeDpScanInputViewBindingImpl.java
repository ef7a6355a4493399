/*
 * Shows the three-item scan input block only when the bound view model's scanType equals 1, and
 * hides it otherwise. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the mask under the lock, then derives and applies the
 * root's visibility. The item views are only mapped into fields here; this class binds none of
 * their contents.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeDpScanInputViewBindingImpl extends IncludeDpScanInputViewBinding {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Item views found by id fill slots 1 to 3, and slot 0 is the root layout, giving the four
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanItemDisp, 1);
        sViewsWithIds.put(R.id.scanItemDispOther, 2);
        sViewsWithIds.put(R.id.scanItemCarSign, 3);
    }

    public IncludeDpScanInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IncludeDpScanInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds carSignView, slot 1 feeds dispView and slot 2 feeds dispOtherView, matching
        // the id table above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[3]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[1]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[2]
            );
        // Clears the root's tag that was used to find it during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass hides the block before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, because 0x2 alone is enough to pass the 0x3 test.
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
        // Any other id returns false and changes nothing.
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
            // The OR under the lock keeps the bit from being lost if executeBindings clears the
            // mask at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScanTypeEqual1ViewVISIBLEViewGONE = 0;
        com.welretro.jointdist.scan.viewmodel.ScanViewModel viewModel = mViewModel;
        int viewModelScanType = 0;
        boolean viewModelScanTypeEqual1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves scanType at 0, so the test 0 == 1 is false and the block is
                // GONE.
                if (viewModel != null) {
                    // read viewModel.scanType
                    viewModelScanType = viewModel.scanType;
                }


                // read viewModel.scanType == 1
                viewModelScanTypeEqual1 = (viewModelScanType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelScanTypeEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.scanType == 1 ? View.VISIBLE : View.GONE
                viewModelScanTypeEqual1ViewVISIBLEViewGONE = ((viewModelScanTypeEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, scanType 1 gives View.VISIBLE, while scanType 4 or a null model gives
        // View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(viewModelScanTypeEqual1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): viewModel.scanType == 1 is false
        flag 3 (0x8L): viewModel.scanType == 1 is true
    flag mapping end*/
}
