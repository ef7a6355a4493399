/*
 * Binds a layout of two LinearLayouts that includes a shared toolbar and a template manage item,
 * plus a list and text views found by id. The static tables tell mapBindings where each view lands
 * in an eight-slot array: slots 0 and 1 are the layouts, 2 and 3 the included bindings, and 4 to 7
 * the views with ids. The two includes are observed as local fields 0 and 1, so a change in either
 * sets its own dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass through to both includes.
 */
package com.welretro.jointdist.template_manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welretro.jointdist.template_manage.BR;
import com.welretro.jointdist.template_manage.R;

public class FragmentCustomLabelManageBindingImpl extends FragmentCustomLabelManageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the two layouts, two includes and four id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The includes live inside the view at slot 1; their bindings go to slots 2 and 3, in the
        // order of the names.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_toolbar", "item_common_template_manage"},
            new int[] {2, 3},
            new int[] {com.welretro.lib_base.R.layout.layout_common_toolbar,
                com.welretro.jointdist.template_manage.R.layout.item_common_template_manage});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: tv_sms_limit_tips goes to slot 4, and bindings[4] is later passed as the
        // tvSmsLimitTips argument.
        sViewsWithIds.put(R.id.tv_sms_limit_tips, 4);
        sViewsWithIds.put(R.id.tv_add_custom_address, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tv_add_label, 7);
    }

    public FragmentCustomLabelManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCustomLabelManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, one per include. The casts must follow the superclass parameter
        // order: slot 5 feeds tvAddCustomAddress, slot 7 tvAddLabel and slot 4 tvSmsLimitTips.
        super(bindingComponent, root, 2
            , (com.welretro.jointdist.template_manage.databinding.ItemCommonTemplateManageBinding) bindings[3]
            , (com.welretro.lib_base.databinding.LayoutCommonToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registers each include as a child, so changes in it reach onFieldChange here.
        setContainedBinding(itemCommonTemplateManage);
        setContainedBinding(layoutCommonToolbar);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Attaches this binding to the root view, so the root's binding can be looked up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the whole-layout bit; both includes are invalidated too, so a full
                // rebind reaches them.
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
        // Passes the same owner to both includes, so their observers follow this binding's
        // lifecycle.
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
        // Only a change reported as BR._all marks the include dirty; any other field id returns
        // false and schedules nothing.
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
            // The flags are cleared first, then each include runs its own pending bindings through
            // executeBindingsOn.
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
