/*
 * Builds the concrete binding for fragment_upload_time_setting. mapBindings fills a five-slot
 * array from the include table and the id table, and the private constructor casts the slots into
 * the parent's fields, which stores the SettingView under two names. A single dirty flag drives
 * rebinding: invalidateAll sets it and schedules a rebind, executeBindings clears it and forwards
 * to the toolbar's binding, and hasPendingBindings reports it together with the toolbar's state.
 */
package com.welretro.jointdist.function.databinding;

import android.view.View;
import com.welretro.jointdist.function.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_upload_time_setting.xml: the root at slot 0, then one slot per view in the order of the
 * parent constructor; views are found by their ids, the toolbar through its include.
 */
public class FragmentUploadTimeSettingBindingImpl extends FragmentUploadTimeSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the toolbar include (declared under the root, index 0) at 1,
        // and the views with ids at 2 to 4, as put into sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tips_text, 2);
        sViewsWithIds.put(R.id.upload_time, 3);
        sViewsWithIds.put(R.id.upload_time_text, 4);
    }

    public FragmentUploadTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUploadTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot; a layout change that moves a view to
        // another slot fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.welretro.lib_base.widget.SettingView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes the toolbar binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.commonToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // A full invalidate reaches the included toolbar too.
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
        // Clean flags here still report pending work while the toolbar has some.
        if (commonToolbar.hasPendingBindings()) {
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
        // The included toolbar follows the same lifecycle owner as this binding.
        commonToolbar.setLifecycleOwner(lifecycleOwner);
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
        // The flag is cleared first; the toolbar's bindings still run although this layout sets
        // nothing itself.
        executeBindingsOn(commonToolbar);
    }

    /**
     * Starts at all ones and is assigned right after the super call, before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
