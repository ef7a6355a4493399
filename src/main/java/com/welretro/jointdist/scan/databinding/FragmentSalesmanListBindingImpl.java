/*
 * Binds the salesman-list layout, whose root includes the shared toolbar and a search bar next to
 * a RecyclerView. The tables give a 4-slot array: root in 0, toolbar binding in 1, search binding
 * in 2 and recyclerView in 3. The private constructor passes them in the base order toolbar, list,
 * search. Both included bindings are observed, searchLayout as local field 0 (bit 0x1) and toolbar
 * as local field 1 (bit 0x2), while invalidateAll sets 0x4. Invalidation, pending checks, the
 * lifecycle owner and executeBindings are each forwarded to both children.
 */
package com.welretro.jointdist.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSalesmanListBindingImpl extends FragmentSalesmanListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off the root in slot 0; layout names, slots and layout ids are listed
        // in matching order, so layout_common_toolbar goes to slot 1 and include_search to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar", "include_search"},
            new int[] {1, 2},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar, com.welretro.common.R.layout.include_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welretro.jointdist.scan.R.id.recyclerView, 3);
    }

    public FragmentSalesmanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSalesmanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because both included bindings are observed; bindings[3], the
        // list, is the second argument and bindings[2], the search binding, the third.
        super(bindingComponent, root, 2
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.welretro.common.databinding.IncludeSearchBinding) bindings[2]
            );
        setContainedBinding(this.toolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.searchLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the child bits 0x1 and 0x2, so an invalidated mask is nonzero
                // even when no child has reported a change.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports every variable id as set, while storing and checking nothing, so no value passed
     * here can fail.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the search binding and 1 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.welretro.common.databinding.IncludeSearchBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayout(com.welretro.common.databinding.IncludeSearchBinding SearchLayout, int fieldId) {
        if (fieldId == com.welretro.jointdist.scan.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.welretro.jointdist.scan.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock, then asks the toolbar and then the search bar to run their
     * own pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchLayout
        flag 1 (0x2L): toolbar
    flag mapping end*/
}
