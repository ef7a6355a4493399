/*
 * Binds the template manage screen: a ConstraintLayout root holding an included common toolbar
 * layout and a RecyclerView. The static tables tell mapBindings which slot of a three-slot array
 * each view goes to (0 root, 1 toolbar binding, 2 RecyclerView), and the private constructor
 * passes those slots to the base class. Dirty state lives in mDirtyFlags: bit 0x1 marks a toolbar
 * change reported through onFieldChange, and bit 0x2 marks a full invalidation. executeBindings
 * clears both bits and then runs the toolbar's pending bindings, while invalidation, pending
 * checks and the lifecycle owner are all forwarded to the toolbar binding.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTemplateManageBindingImpl extends FragmentTemplateManageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the array length passed to mapBindings. setIncludes(0, ...) places
        // the include under the root at index 0 and sends its binding to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is looked up by id and stored in slot 2.
        sViewsWithIds.put(com.welretro.jointdist.template_manage.R.id.recyclerView, 2);
    }

    public FragmentTemplateManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field id 0 for observing the toolbar binding,
        // which is the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the toolbar as a contained binding makes its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.layoutCommonToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits. The toolbar is invalidated separately
                // on the next line because its flags live in its own binding.
                mDirtyFlags = 0x2L;
        }
        layoutCommonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, even when mDirtyFlags
        // is zero.
        if (layoutCommonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCommonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCommonToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding LayoutCommonToolbar, int fieldId) {
        // field id 0 stands for "all properties changed"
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
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before delegating. A toolbar change that arrives
        // during this pass therefore sets a fresh bit for the next pass.
        executeBindingsOn(layoutCommonToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCommonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
