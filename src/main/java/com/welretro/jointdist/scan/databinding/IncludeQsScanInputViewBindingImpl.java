/*
 * Concrete binding for an input row made of a root LinearLayout and two ScanItemLockView children
 * found by id. Pending work is kept as bits in mDirtyFlags, guarded by synchronized(this).
 * setViewModel sets bit 0x2, and invalidateAll replaces the flags with 0x4; both then request a
 * rebind. executeBindings takes the flags and clears them, and if either bit was set it shows
 * llRoot only when the model's scanType is 5.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeQsScanInputViewBindingImpl extends IncludeQsScanInputViewBinding {

    /**
     * Shared by all instances. It maps each view id to its slot in the array that mapBindings
     * fills, and slot 0 is left for the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scanItemSignType, 1);
        sViewsWithIds.put(R.id.scanItemSms, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public IncludeQsScanInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two ids in the table. The null argument means
        // there are no included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IncludeQsScanInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0], (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[1],
                (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[2]);
        // Clears the plain tag on the root LinearLayout; setRootTag then attaches this binding to
        // the root so it can be looked up from the view.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no model ever arrives. With a null model, scanType reads as
        // 0 and the row is set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier pending bits are dropped; 0x4 alone still
            // sets off the full update in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 7 and 38 call the matching setter and return true; any other id returns false, so
        // the caller knows this binding has no such variable.
        boolean variableSet = true;
        // Data binding variable ids
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.ScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.ScanViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks the model as changed, and executeBindings tests it together with 0x4.
            mDirtyFlags |= 0x2L;
        }
        // 38 is the same id that setVariable routes to this setter, so observers of that property
        // are told of the change.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // update sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelScanTypeEq5Integer5 = false;
        com.welretro.jointdist.scan.viewmodel.ScanViewModel viewModel = this.viewModel;
        int viewModelScanType5 = 0;

        // 0x6 covers the model bit and the invalidate-all bit; if neither is set, the visibility
        // is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null model leaves scanType at its default of 0, so the comparison below is false.
            if (viewModel != null) {
                // read viewModel.scanType
                viewModelScanType5 = viewModel.scanType;
            }


            // read viewModel.scanType == (5)
            viewModelScanTypeEq5Integer5 = viewModelScanType5 == (5);
            dirtyFlags |= viewModelScanTypeEq5Integer5 ? 0x10L : 0x8L;
        }
        // For example, scanType 5 gives VISIBLE, while scanType 0, scanType 2 or a null model
        // gives GONE, which also takes the row out of the layout.
        if ((dirtyFlags & 0x6L) != 0) {

            this.llRoot.setVisibility(((viewModelScanTypeEq5Integer5) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
