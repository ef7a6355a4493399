/*
 * Binds the express info fragment layout, a root ConstraintLayout holding an included toolbar
 * layout, a TabLayout and a ViewPager. The constructor maps the views into slots and marks
 * everything dirty. Invalidation, pending checks, the lifecycle owner and binding runs are each
 * passed on to the toolbar binding so the two stay in step. No expressions are bound, so a binding
 * pass only clears the flags and runs the toolbar's bindings.
 */
package com.welretro.jointdist.brand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class FragmentExpressInfoBindingImpl extends FragmentExpressInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar layout, whose binding lands in slot 1; the four
        // slots match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // These are views with ids but no expressions: tab_lay goes to slot 2 and viewPager to
        // slot 3, the indexes the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.brand.R.id.tab_lay, 2);
        sViewsWithIds.put(com.welretro.jointdist.brand.R.id.viewPager, 3);
    }

    public FragmentExpressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentExpressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar binding, seen as localFieldId 0 in
        // onFieldChange; each slot cast throws ClassCastException if the layout's view types
        // change.
        super(bindingComponent, root, 1
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated as well, because this layout's own flags do not cover the
        // included binding's views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flags are clear here, so pending work can only come from the toolbar binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // the layout binds no expressions, so the values are only type-checked
        if (26 == variableId) {
            // Casting without storing means a value of the wrong type fails here with
            // ClassCastException instead of being accepted.
            android.view.View.OnClickListener oclick = (android.view.View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel viewModel = (com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel) variable;
        }
        else {
            // An unknown id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; every other id returns false.
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets a flag; OR keeps any bits already set, and returning true tells the
        // caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included toolbar binding observes with the same
        // lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before the work starts, so a change that arrives
        // mid-pass sets them again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, since this layout has none of
        // its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
