/*
 * Wires an OCR scan screen: a toolbar, scan item, phone input, merge input and list panel are
 * included, and the view model and click listener are passed on to the merge input and the list
 * panel. mapBindings fills seven slots: slot 0 is the root, slots 1 to 5 the includes, slot 6 the
 * scanner found by id. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings takes and clears the flags under the lock, reads the view model's two
 * ObservableInt fields and re-registers listeners on them, so later changes to those ints come
 * back through onFieldChange as dirty bits. Each pass ends by binding all five includes in order.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.scan.R;

public class FragmentScanOcrBindingImpl extends FragmentScanOcrBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All five includes sit directly inside the root, which is why every entry is attached to
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar", "include_scan_item", "item_ocr_input_phone", "include_merge_input_view", "uppanel_list"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar, com.welretro.jointdist.scan.R.layout.include_scan_item, com.welretro.jointdist.scan.R.layout.item_ocr_input_phone, com.welretro.jointdist.scan.R.layout.include_merge_input_view, com.welretro.jointdist.scan.R.layout.uppanel_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scannerView, 6);
    }

    public FragmentScanOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentScanOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observed local ids 0 to 6, the same ids onFieldChange switches on: two
        // ObservableInt fields and five includes.
        super(bindingComponent, root, 7
            , (com.welretro.jointdist.scan.databinding.IncludeMergeInputViewBinding) bindings[4]
            , (com.welretro.jointdist.scan.databinding.ItemOcrInputPhoneBinding) bindings[3]
            , (com.welretro.jointdist.scan.databinding.UppanelListBinding) bindings[5]
            , (com.welretro.jointdist.scan.databinding.IncludeScanItemBinding) bindings[2]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (com.welretro.jointdist.scan.widget.ZtoScannerView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers all five includes as child bindings so they are bound through this binding.
        setContainedBinding(this.mergeInputView);
        setContainedBinding(this.ocrInputPhone);
        setContainedBinding(this.scanItem);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.uppanelList);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones starting flags with the
        // full-rebind bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask in executeBindings, so the next pass re-reads
                // both ints, re-registers them and sets every include value.
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        scanItem.invalidateAll();
        ocrInputPhone.invalidateAll();
        mergeInputView.invalidateAll();
        uppanelList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first, then each include in turn; the first one with work
        // answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (scanItem.hasPendingBindings()) {
            return true;
        }
        if (ocrInputPhone.hasPendingBindings()) {
            return true;
        }
        if (mergeInputView.hasPendingBindings()) {
            return true;
        }
        if (uppanelList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            // The listener is stored inline because the parent declares no setter for it; bit 0x80
            // makes only the 0x280 branch pass it on to the merge input.
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else if (38 == variableId) {
            setViewModel((com.welretro.jointdist.scan.viewmodel.MergedViewModel) variable);
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.scan.viewmodel.MergedViewModel ViewModel) {
        // Bit 0x100 joins the masks for both observed ints and for the view-model hand-off, so a
        // new view model re-reads and re-registers everything that depends on it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to all five includes so their bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        scanItem.setLifecycleOwner(lifecycleOwner);
        ocrInputPhone.setLifecycleOwner(lifecycleOwner);
        mergeInputView.setLifecycleOwner(lifecycleOwner);
        uppanelList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed local id to the handler that sets its own dirty bit; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeOcrInputPhone((com.welretro.jointdist.scan.databinding.ItemOcrInputPhoneBinding) object, fieldId);
            case 2 :
                return onChangeViewModelObservableFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeUppanelList((com.welretro.jointdist.scan.databinding.UppanelListBinding) object, fieldId);
            case 4 :
                return onChangeMergeInputView((com.welretro.jointdist.scan.databinding.IncludeMergeInputViewBinding) object, fieldId);
            case 5 :
                return onChangeScanItem((com.welretro.jointdist.scan.databinding.IncludeScanItemBinding) object, fieldId);
            case 6 :
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableCount(androidx.databinding.ObservableInt ViewModelObservableCount, int fieldId) {
        // ObservableInt.set notifies with field id 0, so a new count lands here and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOcrInputPhone(com.welretro.jointdist.scan.databinding.ItemOcrInputPhoneBinding OcrInputPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableFlag(androidx.databinding.ObservableInt ViewModelObservableFlag, int fieldId) {
        // A change to the flag int sets bit 0x4, which leads to a new index on the list panel in
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUppanelList(com.welretro.jointdist.scan.databinding.UppanelListBinding UppanelList, int fieldId) {
        // The include handlers only mark their bit; no view in this class reads those bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMergeInputView(com.welretro.jointdist.scan.databinding.IncludeMergeInputViewBinding MergeInputView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanItem(com.welretro.jointdist.scan.databinding.IncludeScanItemBinding ScanItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a notification arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.welretro.jointdist.scan.viewmodel.MergedViewModel viewModel = mViewModel;
        // Defaults of 0 and null are what the includes receive when the view model is null.
        int viewModelObservableFlag = 0;
        androidx.databinding.ObservableInt viewModelObservableCount = null;
        int viewModelObservableCountGet = 0;
        androidx.databinding.ObservableInt viewModelObservableFlag1 = null;

        // 0x301 is the count change 0x1, a new view model 0x100 or full rebind 0x200; for example
        // a count set to 5 sets 0x1, and this branch then reads 5 and passes it to setCount.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.observableCount
                    viewModelObservableCount = viewModel.observableCount;
                }
                // Moves listener slot 0 to the current ObservableInt, or drops it when that is
                // null, so only the current view model's count is observed.
                updateRegistration(0, viewModelObservableCount);


                if (viewModelObservableCount != null) {
                    // read viewModel.observableCount.get()
                    viewModelObservableCountGet = viewModelObservableCount.get();
                }
        }
        // The same steps for the flag int under mask 0x304, registered in slot 2.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.observableFlag
                    viewModelObservableFlag1 = viewModel.observableFlag;
                }
                updateRegistration(2, viewModelObservableFlag1);


                if (viewModelObservableFlag1 != null) {
                    // read viewModel.observableFlag.get()
                    viewModelObservableFlag = viewModelObservableFlag1.get();
                }
        }
        // 0x280 is the click-listener bit or full rebind.
        if ((dirtyFlags & 0x280L) != 0) {

            this.mergeInputView.setClickListener(clickListener);
        }
        // A new view model or full rebind hands the same object to both the merge input and the
        // list panel.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mergeInputView.setViewModel(viewModel);
            this.uppanelList.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The list panel index comes from observableFlag, and is 0 when no view model is set.
            this.uppanelList.setIndex(viewModelObservableFlag);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.uppanelList.setCount(viewModelObservableCountGet);
        }
        // Only a full rebind sets the list panel state to -1, so the constructor's first pass and
        // invalidateAll reset it while ordinary changes leave it alone.
        if ((dirtyFlags & 0x200L) != 0) {

            this.uppanelList.setState(-1);
        }
        // The includes are bound after their values are set above, so each one binds with the
        // values from this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(scanItem);
        executeBindingsOn(ocrInputPhone);
        executeBindingsOn(mergeInputView);
        executeBindingsOn(uppanelList);
    }
    // dirty flags: 0x1 observableCount, 0x2 ocrInputPhone, 0x4 observableFlag,
    // 0x8 uppanelList, 0x10 mergeInputView, 0x20 scanItem, 0x40 toolbar,
    // 0x80 clickListener, 0x100 viewModel, 0x200 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
