/*
 * Binds a layout whose ConstraintLayout root directly holds a shared toolbar include and a
 * template manage item include, plus a list and a text view found by id. The static tables tell
 * mapBindings where each view lands in a five-slot array: slot 0 is the root, 1 and 2 the included
 * bindings, and 3 and 4 the views with ids. The includes are observed as local fields 0 and 1, so
 * a change in either sets its dirty bit. Invalidation, pending checks, lifecycle owner and binding
 * execution are each forwarded to both includes.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.template_manage.BR;
import com.welretro.jointdist.template_manage.R;

public class FragmentSendSmsBindingImpl extends FragmentSendSmsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots cover the root, two includes and two id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes sit directly under the root at slot 0; the toolbar binding goes to slot 1
        // and the template item binding to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar", "item_common_template_manage"},
            new int[] {1, 2},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar,
                com.welretro.jointdist.template_manage.R.layout.item_common_template_manage});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: recyclerView lands in slot 3 and tv_send_all_sms in slot 4, matching the casts
        // passed to the superclass.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tv_send_all_sms, 4);
    }

    public FragmentSendSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSendSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, one per include; bindings[2] is the template item and bindings[1]
        // the toolbar, following the superclass parameter order.
        super(bindingComponent, root, 2
            , (com.welretro.jointdist.template_manage.databinding.ItemCommonTemplateManageBinding) bindings[2]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registers each include as a child, so its changes come back through onFieldChange.
        setContainedBinding(itemCommonTemplateManage);
        setContainedBinding(layoutCommonToolbar);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so the root's binding can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the whole-layout bit; invalidating both includes makes the next pass
                // rebind them too.
                mDirtyFlags = 0x4L;
        }
        layoutCommonToolbar.invalidateAll();
        itemCommonTemplateManage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has dirty bits or if either include does.
        if (layoutCommonToolbar.hasPendingBindings()) {
            return true;
        }
        if (itemCommonTemplateManage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, yet any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both includes the same lifecycle owner as this binding.
        layoutCommonToolbar.setLifecycleOwner(lifecycleOwner);
        itemCommonTemplateManage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the template item and 1 the toolbar, matching dirty bits 0x1L and 0x2L;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCommonTemplateManage((com.welretro.jointdist.template_manage.databinding.ItemCommonTemplateManageBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCommonToolbar((com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCommonTemplateManage(com.welretro.jointdist.template_manage.databinding.ItemCommonTemplateManageBinding ItemCommonTemplateManage, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCommonToolbar(com.welretro.lib_base.databinding.LayoutCommonToolbarBinding LayoutCommonToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the includes run their own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonToolbar);
        executeBindingsOn(itemCommonTemplateManage);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCommonTemplateManage
        flag 1 (0x2L): layoutCommonToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
