/*
 * Concrete binding for the scan input row. It resolves three lock views by id, keeps pending work
 * as bits in mDirtyFlags, and shows llRoot only when the view model's scanType is 2. setViewModel
 * sets bit 0x4, and invalidateAll replaces the flags with 0x8; both request a rebind.
 * executeBindings takes the flags under the lock, clears them, and updates the visibility when
 * either of those bits was set.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class IncludeScanInputViewBindingImpl extends IncludeScanInputViewBinding {

    /**
     * Slot numbers: disp 1, sms 2, disp_other 3. Slot 0 is the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_item_lock_disp, 1);
        sViewsWithIds.put(R.id.scan_item_lock_sms, 2);
        sViewsWithIds.put(R.id.scan_item_lock_disp_other, 3);
    }

    /**
     * Every bit starts set, so the binding is pending before invalidateAll narrows the flags to
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public IncludeScanInputViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IncludeScanInputViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are passed in that order because the superclass takes disp_other before
        // sms. Passing them in slot order would put the disp_other view into the sms fields and
        // the sms view into the disp_other fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[1]
                , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[3]
                , (com.welretro.jointdist.scan.widget.ScanItemLockView) bindings[2]
        );
        // Clears the plain tag on the root row; setRootTag then attaches this binding to the root
        // view.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which executeBindings handles the same way as a
            // model change.
            mDirtyFlags = 0x8L;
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
        // Ids 20, 7 and 38 return true, and only 7 and 38 reach a setter; any other id returns
        // false.
        boolean variableSet = true;
        // Data binding variable ids
        if (20 == variableId) {
            java.lang.Boolean isChecked = (java.lang.Boolean) variable;
        } else if (7 == variableId) {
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
            // 0x4 is the model bit; together with 0x8 it makes up the 0xc mask that
            // executeBindings checks.
            mDirtyFlags |= 0x4L;
        }
        // 38 matches the id that setVariable routes here, so observers of the property are told of
        // the change.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // update triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welretro.jointdist.scan.viewmodel.ScanViewModel viewModel = this.viewModel;
        int viewModelScanType2 = 0;
        boolean viewModelScanTypeEq2Integer2 = false;

        // 0xc means the model changed or everything was invalidated; otherwise the visibility is
        // left as it is.
        if ((dirtyFlags & 0xcL) != 0) {


            // A null model leaves scanType at 0, so the test for 2 fails.
            if (viewModel != null) {
                // read viewModel.scanType
                viewModelScanType2 = viewModel.scanType;
            }


            // read viewModel.scanType == (2)
            viewModelScanTypeEq2Integer2 = viewModelScanType2 == (2);
            dirtyFlags |= viewModelScanTypeEq2Integer2 ? 0x20L : 0x10L;
        }
        // For example, scanType 2 gives VISIBLE, while scanType 5 or a null model gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            this.llRoot.setVisibility(((viewModelScanTypeEq2Integer2) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
