/*
 * Concrete binding for FragmentExpressBrandBinding's layout, built on a 5-slot array: slot 0 the
 * root, slot 1 the toolbar include, and slots 2 to 4 the views with ids. One lock-guarded
 * dirty-flag word tracks pending work, set by invalidateAll and onChangeToolbar, read by
 * hasPendingBindings and cleared by executeBindings before it rebinds the toolbar. The included
 * toolbar also receives invalidation, pending checks and the lifecycle owner.
 */
package com.welretro.jointdist.brand.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welretro.jointdist.brand.R;
import com.welretro.jointdist.brand.viewmodel.ExpressBrandViewModel;
import com.welretro.lib_base.databinding.LayoutCommonToolbarBinding;

public class FragmentExpressBrandBindingImpl extends FragmentExpressBrandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 5 must equal the count given to mapBindings; the include entry puts the toolbar
        // binding in slot 1 under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        // For example R.id.express_brand_ry goes to slot 4, which the constructor casts to
        // RecyclerView and passes as expressBrandRy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.express_brand_tips_tv, 3);
        sViewsWithIds.put(R.id.express_brand_ry, 4);
    }

    public FragmentExpressBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentExpressBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: observed slot 0 is the toolbar binding routed through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (LayoutCommonToolbarBinding) bindings[1]
            );
        // Registers this as the toolbar's container so its rebind requests run through this
        // binding.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        // Pending toolbar work counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 26 and 38 return true; a value of the wrong type for either throws
        // ClassCastException.
        if (26 == variableId) {
            // this layout binds no click listener; the value is only type-checked
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        }
        else if (38 == variableId) {
            setViewModel((ExpressBrandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExpressBrandViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * True asks the caller to rebind; other toolbar field ids are ignored.
     */
    private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included binding changed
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
            // Cleared under the lock first, so a change during the pass is kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
