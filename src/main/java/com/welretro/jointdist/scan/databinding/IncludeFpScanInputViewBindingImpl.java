/*
 * Shows the full scan input block only when the bound view model's scanType equals 8, and hides it
 * otherwise. Construction maps nine views into an array and hands them to the base class. It then
 * clears the root's mapping tag and invalidates everything, so a first pass runs. Setting a view
 * model marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the mask under
 * the lock, then sets the root's visibility when bit 0x1 or the full-rebind bit 0x2 is present.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeFpScanInputViewBindingImpl extends IncludeFpScanInputViewBinding {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight id lookups fill slots 1 to 8, and slot 0 is the root layout, giving the nine slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanItemDisp, 1);
        sViewsWithIds.put(R.id.scanItemNextSite, 2);
        sViewsWithIds.put(R.id.scanItemSendBrand, 3);
        sViewsWithIds.put(R.id.scanItemDispOther, 4);
        sViewsWithIds.put(R.id.scanItemCarSign, 5);
        sViewsWithIds.put(R.id.fl_expand, 6);
        sViewsWithIds.put(R.id.tv_expand, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }

    public IncludeFpScanInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private IncludeFpScanInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor: the expand layout from slot 6, the arrow
        // from 8 and the root from 0, then the five items from slots 5, 1, 4, 2 and 3, and the
        // expand text from 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[5]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[1]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[4]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[2]
            , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, which hides the block while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because the full-rebind bit supersedes bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask counts, since it has no child bindings to ask.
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
        // Any other id returns false and leaves the binding unchanged.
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
            // The OR keeps a full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so every change callback is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means a setter that runs mid-pass
        // schedules its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelScanTypeEqual8ViewVISIBLEViewGONE = 0;
        boolean viewModelScanTypeEqual8 = false;
        com.welretro.jointdist.scan.viewmodel.ScanViewModel viewModel = mViewModel;
        int viewModelScanType = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves scanType at 0; 0 == 8 is false, so the block is GONE.
                if (viewModel != null) {
                    // read viewModel.scanType
                    viewModelScanType = viewModel.scanType;
                }


                // read viewModel.scanType == 8
                viewModelScanTypeEqual8 = (viewModelScanType) == (8);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelScanTypeEqual8) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.scanType == 8 ? View.VISIBLE : View.GONE
                viewModelScanTypeEqual8ViewVISIBLEViewGONE = ((viewModelScanTypeEqual8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a view model with scanType 8 set after construction gives mask 0x1, and 0x1
        // & 0x3 is not 0, so the root becomes VISIBLE; scanType 7 would make it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setVisibility(viewModelScanTypeEqual8ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): viewModel.scanType == 8 is false
        flag 3 (0x8L): viewModel.scanType == 8 is true
    flag mapping end*/
}
