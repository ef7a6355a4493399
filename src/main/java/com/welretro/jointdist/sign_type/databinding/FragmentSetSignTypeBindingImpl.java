/*
 * Builds the typed binding from one inflated fragment_set_sign_type root and keeps the included
 * toolbar's binding in step with its own. mapBindings walks the view tree once and fills a
 * four-slot array from the include table and the id table below. The constructor casts the slots
 * into the parent's fields, then registers the toolbar as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then on the toolbar.
 */
package com.welretro.jointdist.sign_type.databinding;

import android.view.View;
import com.welretro.jointdist.sign_type.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_set_sign_type.xml: the root at slot 0, then one slot per view in the order of the
 * parent constructor; views are found by their ids, the toolbar through its include.
 */
public class FragmentSetSignTypeBindingImpl extends FragmentSetSignTypeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0 (the root), and its binding goes to slot 1; the name,
        // index and layout arrays pair up by position.
        sIncludes.setIncludes(0,
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bottom_add, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentSetSignTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSetSignTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.inclToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever set here, and it stands for a full rebind.
            mDirtyFlags = 1L;
        }
        inclToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // no BR ids are generated here: the variables are set through their setters
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the toolbar runs, so an invalidate that arrives during that run
        // is kept for the next pass.
        executeBindingsOn(inclToolbar);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the flags to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
