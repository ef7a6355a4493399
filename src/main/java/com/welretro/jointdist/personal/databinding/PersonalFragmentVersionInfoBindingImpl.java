/*
 * Binds a layout of seven slots: the root ConstraintLayout at index 0, an included common toolbar
 * at index 1, and five views with ids at indexes 2 to 6. The public constructor collects the views
 * with mapBindings, and the private one casts them to their types and passes them to the
 * superclass. invalidateAll then marks everything dirty and asks for a rebind. Pending work lives
 * in mDirtyFlags, which is guarded by synchronized(this); executeBindings clears it and forwards
 * the work to the toolbar binding. Changes to the toolbar binding come back through onFieldChange
 * as local field 0.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welretro.jointdist.personal.R;

public class PersonalFragmentVersionInfoBindingImpl extends PersonalFragmentVersionInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven binding slots, the same count passed to mapBindings in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The view in slot 0 (the root) includes the toolbar layout, whose binding lands in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Maps each view id to its slot, 2 through 6; the private constructor reads bindings[2] to
        // bindings[6] by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qr_code_aiv, 2);
        sViewsWithIds.put(R.id.download_qrcode_aiv, 3);
        sViewsWithIds.put(R.id.version_show_atv, 4);
        sViewsWithIds.put(R.id.check_new_version_bt, 5);
        sViewsWithIds.put(R.id.save_qrcode_tv, 6);
    }

    public PersonalFragmentVersionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must agree with the IncludedLayouts size and the highest slot in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentVersionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registers the toolbar as a contained binding so it is rebound along with this one.
        this.setContainedBinding(this.toolbarBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // Runs last because it calls toolbarBinding.invalidateAll, which needs the toolbar field
        // that super has already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; any nonzero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x4L;
        }
        // Also dirties the included toolbar, so one call refreshes both bindings.
        toolbarBinding.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; pending work in the toolbar counts as pending work
        // for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 26 returns false, which tells the caller that this binding has no such
        // variable.
        boolean variableSet = true;
        // 26: id of the onClick variable, which no view of this layout uses
        if (26 == variableId) {
            android.view.View.OnClickListener onClick = (android.view.View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same owner, so its observers follow the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding ToolbarBinding, int fieldId) {
        // 0: the included binding changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit in so that other dirty bits are kept.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so a change that arrives while the
            // toolbar rebinds sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own to evaluate, so the only work is running the
        // toolbar's pending bindings.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
