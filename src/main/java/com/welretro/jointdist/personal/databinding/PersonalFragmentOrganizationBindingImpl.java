/*
 * Binds the organization-details fragment layout, which is a page of labels, values and divider
 * lines under the shared toolbar. The constructors find all views in one walk, fill the parent's
 * fields and attach the toolbar as a nested binding. mDirtyFlags holds the pending-work bits,
 * guarded by the binding's own lock. invalidateAll and toolbar changes set bits,
 * hasPendingBindings reads them, and executeBindings clears them before running the toolbar's
 * bindings. None of this layout's own views receive bound values.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalFragmentOrganizationBindingImpl extends PersonalFragmentOrganizationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar is included in the root, which is slot 0, and its binding lands in slot 1 of
        // a 20-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Slots 2 to 19 hold views found by id. The private constructor reads them back by these
        // exact indexes, so adding a view means growing the count of 20 in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_coding, 2);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_center_coding, 3);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_name, 4);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_center_name, 5);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.view_line_spe, 6);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_company, 7);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_company_name, 8);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_contact_name, 9);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_contact_name, 10);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.line_contact_name, 11);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_contact, 12);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_contact, 13);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.line_contact, 14);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_area, 15);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_area, 16);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.line_area, 17);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_label_address, 18);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tv_address, 19);
    }

    public PersonalFragmentOrganizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentOrganizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. For example, the
        // second argument is slot 17 (line_area) and the last is slot 6 (view_line_spe). The
        // leading 1 counts the one observed field, the toolbar.
        super(bindingComponent, root, 1
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Registers the toolbar as a child so that its rebind requests go through this binding.
        setContainedBinding(this.toolbarBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the invalidate-all bit and 0x1 is a toolbar change. Assigning
                // replaces any earlier bits, since a full rebind covers them.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value keeps this true until the first executeBindings. After a
            // toolbar change, the flags go from 0 to 0x1 and it is true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, since this layout declares no
        // variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so the values it observes follow this
        // fragment's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding ToolbarBinding, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed. Bit 0x1 is set and true is returned
        // so that the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits first means a change arriving mid-pass sets them again and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run inside this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
