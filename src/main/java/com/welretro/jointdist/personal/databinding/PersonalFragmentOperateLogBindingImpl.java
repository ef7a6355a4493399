/*
 * Binds the operate-log fragment layout. The constructors find its views in one walk of the view
 * tree, pass them to the parent binding's fields, and attach the shared toolbar as a nested
 * binding. Bits in mDirtyFlags record pending work: invalidateAll and toolbar changes set them,
 * and executeBindings clears them and then runs the toolbar's bindings. No view of this layout
 * gets a bound value itself, so a rebind only refreshes the toolbar.
 */
package com.welretro.jointdist.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalFragmentOperateLogBindingImpl extends PersonalFragmentOperateLogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included inside the view at slot 0, which is the root, and its
        // binding goes to slot 1 of the 9-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // Views without binding expressions are placed into slots 2 to 8 by id. The private
        // constructor reads them back by these indexes, so any change here must match its casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.search, 2);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.img_scan, 3);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.clear_edit_keyword, 4);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.btn_search_wb, 5);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.result_cl, 6);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.tab_layout_record, 7);
        sViewsWithIds.put(com.welretro.jointdist.personal.R.id.vp_record, 8);
    }

    public PersonalFragmentOperateLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentOperateLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the toolbar binding, reported to
        // onFieldChange as local field 0. Arguments follow the parent's parameter order, not slot
        // order, so the first one is slot 5 (btn_search_wb).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.welretro.common.widget.ClearEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Makes the toolbar a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.commonToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this layout's invalidate-all bit, and 0x1 marks a toolbar change; for
                // example, invalidateAll leaves 0x4 here until executeBindings resets it to 0.
                mDirtyFlags = 0x4L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 returns true; any other id returns false. A value for 26 that is not
        // an OnClickListener throws ClassCastException.
        if (26 == variableId) {
            // the listener is only type-checked; this layout binds nothing to it
            android.view.View.OnClickListener clickListener = (android.view.View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding CommonToolbar, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed. Setting bit 0x1 and returning true
        // lets the base class schedule a rebind; other ids return false and schedule none.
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
            // Bits are cleared before binding, so a change that arrives during this pass sets them
            // again and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass instead of waiting for a pass of
        // its own.
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
